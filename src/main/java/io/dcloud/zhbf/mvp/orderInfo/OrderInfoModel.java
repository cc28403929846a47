/*
 * Requests order information for one record id. The current user's JWT is read at call time and
 * sent as the Authorization header, so each request carries whoever is logged in then.
 */
package io.dcloud.zhbf.mvp.orderInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrderInfoModel extends BaseModel {


	//获取订单信息
	public void orderInfo(String recordId, IDataRequestCallBack callBack) {

		HashMap<String, Object> params = new HashMap<>();
		params.put("recordId", recordId);

		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

		submitDataRequst(0, "https://www.service.example/zhbf_api/entryInfo/orderInfo", params, headers, callBack);

	}
}
