/*
 * Callback the order-list presenter uses to deliver one parsed page of orders as a list of maps.
 */
package io.dcloud.zhbf.mvp.getOrderList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface GetOrderListView extends BaseView {
    void getOrderListSuccess(List<ExtendMap<String, Object>> orderList);
}
