/*
 * Declares the callback a view implements to receive product sales lookup results.
 */
package io.dcloud.zhbf.mvp.queryProductSalesById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryProductSalesByIdView extends BaseView {

    void queryProductSalesByIdSuccess(ExtendMap<String, Object> map);
}
