/*
 * Receives the vote activities of one page, each parsed into its own map.
 */
package io.dcloud.zhbf.mvp.voteActivityList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface VoteActivityListView extends BaseView {
    public void voteActivityListSuccess(List<ExtendMap<String, Object>> result);
}
