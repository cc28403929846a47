/*
 * Receives the parsed type list, one map per element, from GetUnitedFrontTypePresenter.
 */
package io.dcloud.zhbf.mvp.getUnitedFrontType;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface GetUnitedFrontTypeView extends BaseView {
    void getUnitedFrontTypeSuccess(List<ExtendMap<String, Object>> data);
}
