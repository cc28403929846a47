/*
 * Loads order information for a record id through OrderInfoModel and delivers the parsed result
 * map to OrderInfoView. The view's loading indicator brackets the request. Errors from the
 * server's msg field or from the transport are shown through showError.
 */
package io.dcloud.zhbf.mvp.orderInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class OrderInfoPresenter extends BasePresenter<OrderInfoView> {

	OrderInfoModel model = new OrderInfoModel();

	// 获取订单信息
	public void orderInfo(String recordId) {

		try {
			// If showing the indicator throws, the exception is printed and the request still goes
			// out.
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}

		model.orderInfo(recordId, new IDataRequestCallBack() {

			@Override
			public void OnSuccessReturn(Object response) {
				try {
					JSONObject jo = JSON.parseObject(response.toString());
					// The indicator is hidden before the status check, so it clears on both
					// success and server-side failure.
					getView().hideLoading();
					if (jo.get("status") != null && jo.get("status").toString().equals("1")) {
						ExtendMap<String, Object> map = ResponseParse.parseMapData(jo.getString("result"));
						getView().orderInfoSuccess(map);
					} else {
						if (jo.get("msg") != null) {
							getView().showError(jo.get("msg").toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void OnErrorReturn(Object error) {
				try {
					getView().hideLoading();
					getView().showError(error.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

}
