/*
 * The view receives the parsed result map of a successful vote-polling submission here.
 */
package io.dcloud.zhbf.mvp.voteAddPollingRecord;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface VoteAddPollingRecordView extends BaseView {
    void voteAddPollingRecordSuccess(ExtendMap<String, Object> result);
}
