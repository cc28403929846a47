/*
 * Declares the callback that hands a view the parsed area list after success.
 */
package io.dcloud.zhbf.mvp.areaList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface AreaListListView extends BaseView {
    public void areaListSuccess(List<ExtendMap<String, Object>> list);
}
