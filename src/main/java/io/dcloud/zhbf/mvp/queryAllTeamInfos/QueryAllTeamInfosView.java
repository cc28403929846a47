/*
 * Callback through which QueryAllTeamInfosPresenter delivers the parsed team list.
 */
package io.dcloud.zhbf.mvp.queryAllTeamInfos;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllTeamInfosView extends BaseView {
    void queryAllTeamInfosSuccess(List<ExtendMap<String, Object>> list);
}
