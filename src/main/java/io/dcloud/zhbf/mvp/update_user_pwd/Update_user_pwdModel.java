/*
 * Sends userMobile, password and code to UPDATE_USER_PWD with request kind 1 under the current
 * user's token header; the values are passed as given, with no checks here.
 */
package io.dcloud.zhbf.mvp.update_user_pwd;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Update_user_pwdModel extends BaseModel {
    public void update_user_pwd(String userMobile, String password, String code, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userMobile", userMobile);
        params.put("password", password);
        params.put("code", code);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_USER_PWD, params, headers, callBack);
    }
}
