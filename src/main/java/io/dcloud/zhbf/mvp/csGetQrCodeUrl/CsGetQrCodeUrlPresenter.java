/*
 * Drives the QR code request: it shows a loading state, asks the model to send the request, then
 * in the callback hides loading and hands the view either the result string or an error message.
 * Every step that touches the view sits in a try block, so a failure there is printed and
 * otherwise ignored.
 */
package io.dcloud.zhbf.mvp.csGetQrCodeUrl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class CsGetQrCodeUrlPresenter extends BasePresenter<CsGetQrCodeUrlView> {
	CsGetQrCodeUrlModel model = new CsGetQrCodeUrlModel();

	public CsGetQrCodeUrlPresenter() {

	}

	public void csGetQrCodeUrl(HashMap<String, Object> params) {
		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.csGetQrCodeUrl(params, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object response) {
				try {
					JSONObject o = JSON.parseObject(response.toString());
					getView().hideLoading();
					// Status is compared as text, so a number 1 or the string "1" both count as
					// success; "01" or a missing status fall to the error branch.
					if (o
                            .get("status") != null
                            && o.get("status").toString()
                            .equals("1")) {
						String qrCodeUrl = o.getString("result");
						getView().csGetQrCodeUrlSuccess(qrCodeUrl);
					} else {
						// A failed status with no msg field shows nothing beyond hiding the
						// loading state.
						if (o.get("msg") != null) {
							getView()
									.showError(
											o.get("msg")
                                                    .toString());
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
