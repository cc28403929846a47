/*
 * Sends the user name and password as the parameters of a login request, and hands the reply to
 * the caller's callback unparsed.
 */
package io.dcloud.zhbf.mvp.login;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel {
    public void login(String userName, String password, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("password", password);
        Map<String, String> headers = new HashMap<>();
        // The header is filled from the current user even at login. If ConfigData.getCurrentUser()
        // returns null, this line throws and the request is never sent.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.LOGIN, params, headers, callBack);
    }
}
