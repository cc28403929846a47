/*
 * The view receives the list of polling-entry maps for the requested page here.
 */
package io.dcloud.zhbf.mvp.votePollingList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface VotePollingListView extends BaseView {

    void votePollingListSuccess(List<ExtendMap<String, Object>> result);
}
