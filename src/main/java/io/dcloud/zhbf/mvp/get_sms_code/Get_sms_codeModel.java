/*
 * Sends the user's mobile number to the get_sms_code endpoint. The request carries an
 * Authorization header set to the current user's JWT token.
 */
package io.dcloud.zhbf.mvp.get_sms_code;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Get_sms_codeModel extends BaseModel {

    public void get_sms_code(String sUserMobile,
            IDataRequestCallBack requestCallBack) {

        Map<String, Object> params = new HashMap<>();
        params.put("userMobile", sUserMobile);

        //设置header头请求参数
        Map<String, String> headerParams = new HashMap<String, String>();
        // The token is read from ConfigData each time a request is built, so it belongs to
        // whichever user is current at that moment.
        headerParams.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(1, "https://www.api-host.example/zhbf_api/get_sms_code", params, headerParams, requestCallBack);
    }
}
