package io.dcloud.zhbf.mvp.login;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface LoginView extends BaseView {

	/**
	 * 登录成功
	 * 
	 * @param map
	 */
	void loginSuccess(ExtendMap<String, Object> map);

	/**
	 * 登录失败
	 * 
	 * @param msg
	 */
	void loginFail(String msg);

}
