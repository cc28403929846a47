/*
 * Receives the parsed "result" object returned after a vote collect is recorded.
 */
package io.dcloud.zhbf.mvp.voteAddCollectRecord;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface VoteAddCollectRecordView extends BaseView {
    public void voteAddCollectRecordSuccess(ExtendMap<String, Object> result);
}
