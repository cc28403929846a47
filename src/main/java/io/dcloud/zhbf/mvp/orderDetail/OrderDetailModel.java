/*
 * Requests an order's detail by sending the timestamp, serial number and signature as given, with
 * the current user's JWT as the Authorization header.
 */
package io.dcloud.zhbf.mvp.orderDetail;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailModel extends BaseModel {

	//获取订单详情
	public void orderDetail(String timeStamp, String serialNo, String sign, IDataRequestCallBack callBack) {

		HashMap<String, Object> params = new HashMap<>();
		params.put("timeStamp", timeStamp);
		params.put("serialNo", serialNo);
		// All three values are passed through unchanged; nothing here computes or checks the
		// signature.
		params.put("sign", sign);

		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

		submitDataRequst(0, "https://www.service.example/zhbf_api/entryInfo/orderDetail", params, headers, callBack);
	}
}
