/*
 * Receives the parsed order-detail result map when the request reports status "1".
 */
package io.dcloud.zhbf.mvp.orderDetail;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface OrderDetailView extends BaseView {

	/**
	 * 获取订单详情
	 * 
	 * @param map
	 */
	void orderDetailSuccess(ExtendMap<String, Object> map);
}
