/*
 * Declares the callback that gives a view the parsed building list after success.
 */
package io.dcloud.zhbf.mvp.buildingList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface BuildingListView extends BaseView {
    public void buildingListSuccess(List<ExtendMap<String, Object>> list);
}
