/*
 * Contract for the product-sales screen; the presenter calls it with the list of row maps from a
 * successful reply.
 */
package io.dcloud.zhbf.mvp.queryAllProductSales;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProductSalesView extends BaseView {

    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> parseMapListData);
}
