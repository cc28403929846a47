/*
 * The implementing screen receives one page of repair entries, each as a map.
 */
package io.dcloud.zhbf.mvp.queryMyRepairs;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryMyRepairsView extends BaseView {
    void queryMyRepairsSuccess(List<ExtendMap<String, Object>> list);
}
