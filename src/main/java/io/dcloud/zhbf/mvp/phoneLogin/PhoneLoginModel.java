/*
 * Sends a mobile number and the code entered for it as a login request, and hands the raw reply to
 * the callback.
 */
package io.dcloud.zhbf.mvp.phoneLogin;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginModel extends BaseModel {
    /**
     * The second argument is the SMS code the user typed, not a password.
     */
    public void phoneLogin(String userMobile, String code, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userMobile", userMobile);
        params.put("code", code);
        Map<String, String> headers = new HashMap<>();
        // As in the password login, the header comes from the current user, so a user object must
        // already exist in ConfigData before a phone login can be sent.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.PHONE_LOGIN, params, headers, callBack);
    }
}
