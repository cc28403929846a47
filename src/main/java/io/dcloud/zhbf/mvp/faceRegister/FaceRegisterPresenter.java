/*
 * Runs face registration for the view: it shows loading, passes userId and faceBase64Str to the
 * model, and in the callback hides loading and reports either the response's result string or an
 * error message. Each view call is wrapped in try, so its failures are only printed.
 */
package io.dcloud.zhbf.mvp.faceRegister;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class FaceRegisterPresenter extends BasePresenter<FaceRegisterView> {
	FaceRegisterModel model = new FaceRegisterModel();

	public FaceRegisterPresenter() {

	}

	public void faceRegister(String userId, String faceBase64Str) {
		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.faceRegister(userId, faceBase64Str, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object response) {
				try {
					JSONObject o = JSON.parseObject(response.toString());
					getView().hideLoading();
					// Success needs status to read "1" as text, so numeric 1 also passes; any
					// other value, or no status at all, leads to the error branch.
					if (o
                            .get("status") != null
                            && o.get("status").toString()
                            .equals("1")) {
						String result = o.getString("result");
						getView().faceRegisterSuccess(result);
					} else {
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
