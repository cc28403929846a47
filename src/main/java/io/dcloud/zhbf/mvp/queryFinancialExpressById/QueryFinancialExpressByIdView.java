/*
 * Callback through which the presenter hands one parsed financial-express entry to the screen.
 */
package io.dcloud.zhbf.mvp.queryFinancialExpressById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryFinancialExpressByIdView extends BaseView {
    void queryFinancialExpressByIdSuccess(ExtendMap<String, Object> extendMap);
}
