/*
 * Callback through which the issue-list presenter delivers one parsed page of a theme's issues.
 */
package io.dcloud.zhbf.mvp.getThemeIssueList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface GetThemeIssueListView extends BaseView {
    void getThemeIssueListSuccess(List<ExtendMap<String, Object>> issueList);
}
