/*
 * Asks the vote service to send a code for a user name and mobile number. It passes the current
 * user's token as the Authorization header and hands the reply to the callback.
 */
package io.dcloud.zhbf.mvp.voteSendSmsCode;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VoteSendSmsCodeModel extends BaseModel {


    public void sendSmsCode(String userName, String mobile, IDataRequestCallBack dataRequestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("mobile", mobile);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://vote-service.example/ZhbfOrder/newVote/sendSmsCode", params, headers, dataRequestCallBack);
    }
}
