/*
 * Receives the parsed order-information result map after a successful request.
 */
package io.dcloud.zhbf.mvp.orderInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface OrderInfoView extends BaseView {

	/**
	 * 获取订单信息
	 * 
	 * @param map
	 */
	void orderInfoSuccess(ExtendMap<String, Object> map);
}
