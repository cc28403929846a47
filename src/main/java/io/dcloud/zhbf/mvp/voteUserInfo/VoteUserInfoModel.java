/*
 * Requests the current user's vote info: an empty parameter map with the token header goes, with
 * request kind 0, to a full URL written here rather than an AppConfig constant.
 */
package io.dcloud.zhbf.mvp.voteUserInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VoteUserInfoModel extends BaseModel {
    public void voteUserInfo(IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://order-service.example/ZhbfOrder/newVote/voteUserInfo", params, headers, callBack);
    }
}
