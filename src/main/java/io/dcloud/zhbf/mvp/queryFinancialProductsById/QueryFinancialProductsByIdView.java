/*
 * Callback contract: the implementing screen receives the parsed financial-product result map
 * after a successful query.
 */
package io.dcloud.zhbf.mvp.queryFinancialProductsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryFinancialProductsByIdView extends BaseView {
    void queryFinancialProductsByIdSuccess(ExtendMap<String, Object> extendMap);
}
