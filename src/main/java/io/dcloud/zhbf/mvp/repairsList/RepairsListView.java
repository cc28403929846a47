/*
 * Receives the entries parsed from the companies field of a successful response.
 */
package io.dcloud.zhbf.mvp.repairsList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface RepairsListView extends BaseView {
    void repairsListSuccess(List<ExtendMap<String, Object>> repairsList);
}
