/*
 * Submits userName, mobile and smsCode with request kind 1 to a full URL written here, under the
 * current user's token header; VoteVerifyUserInfoPresenter interprets the reply.
 */
package io.dcloud.zhbf.mvp.voteVerifyUserInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VoteVerifyUserInfoModel extends BaseModel {
    public void voteVerifyUserInfo(String userName, String mobile, String smsCode, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("mobile", mobile);
        params.put("smsCode", smsCode);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://order-service.example/ZhbfOrder/newVote/voteVerifyUserInfo", params, headers, callBack);
    }
}
