/*
 * Receives the parsed team rows, one map per entry, from the list presenter.
 */
package io.dcloud.zhbf.mvp.getUfTeamInfoList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface GetUfTeamInfoListView extends BaseView {
    void getUfTeamInfoListSuccess(List<ExtendMap<String, Object>> data);
}
