/*
 * Receives the parsed "result" object of a successful vote-details request.
 */
package io.dcloud.zhbf.mvp.voteActivityDetails;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface VoteActivityDetailsView extends BaseView {
    public void voteActivityDetailsSuccess(ExtendMap<String, Object> result);
}
