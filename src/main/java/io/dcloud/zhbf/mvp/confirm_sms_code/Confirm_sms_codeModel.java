/*
 * Verifies an SMS code for a mobile number. It sends both values and the current user's JWT token
 * to the confirm_sms_code endpoint, and passes the raw reply to the callback.
 */
package io.dcloud.zhbf.mvp.confirm_sms_code;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Confirm_sms_codeModel extends BaseModel {
    public void confirm_sms_code(String userMobile,String code, IDataRequestCallBack iDataRequestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userMobile", userMobile);
        params.put("code", code);

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Unlike the other models here, this call passes no trailing string argument to
        // submitDataRequst.
        submitDataRequst(1, "https://api.example/zhbf_api/confirm_sms_code", params, headers, iDataRequestCallBack);
    }
}
