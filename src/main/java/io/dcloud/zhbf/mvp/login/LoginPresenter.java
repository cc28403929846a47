/*
 * Sends a login through LoginModel and turns its JSON reply into view calls: a loading indicator
 * is shown first and hidden on any reply, then the parsed result map or the error text goes to the
 * attached LoginView.
 */
package io.dcloud.zhbf.mvp.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class LoginPresenter extends BasePresenter<LoginView> {

	LoginModel model = new LoginModel();

	// 登录
	public void login(String username, String password) {

		try {
			// If showing the indicator throws, the exception is printed and the request is still
			// sent.
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}

		model.login(username, password, new IDataRequestCallBack() {

			@Override
			public void OnSuccessReturn(Object response) {
				try {
					JSONObject jo = JSON.parseObject(response.toString());
					getView().hideLoading();
					// status is matched via toString, so a numeric 1 and the string "1" both
					// succeed; a failed reply without msg reaches neither showError nor loginFail.
					if (jo.get("status") != null && jo.get("status").toString().equals("1")) {
						ExtendMap<String, Object> map = ResponseParse.parseMapData(jo.getString("result"));
						getView().loginSuccess(map);
					} else {
						if (jo.get("msg") != null) {
							getView().showError(jo.get("msg").toString());
							getView().loginFail(jo.get("msg").toString());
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
					getView().loginFail(error.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
