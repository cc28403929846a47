/*
 * The view receives the parsed details map of one polling entry here.
 */
package io.dcloud.zhbf.mvp.votePollingDetails;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface VotePollingDetailsView extends BaseView {
    void votePollingDetailsSuccess(ExtendMap<String, Object> result);
}
