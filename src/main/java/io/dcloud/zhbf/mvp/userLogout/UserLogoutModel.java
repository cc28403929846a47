/*
 * Calls USER_LOGOUT with an empty parameter map and request kind 1, authorised by the current
 * user's token header; UserLogoutPresenter reports the outcome.
 */
package io.dcloud.zhbf.mvp.userLogout;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UserLogoutModel extends BaseModel {
    public void userLogout(IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.USER_LOGOUT, params, headers, callBack);
    }
}
