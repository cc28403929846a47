/*
 * Fetches one vote activity's details by GET, sending its id and the current user's id, with that
 * user's JWT as Authorization, and passes the reply to the callback.
 */
package io.dcloud.zhbf.mvp.voteActivityDetails;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VoteActivityDetailsModel extends BaseModel {
    public void voteActivityDetails(String id ,IDataRequestCallBack mCallBack) {
        HashMap<String, Object> parasMap = new HashMap<>();
        parasMap.put("id", id);
        // The user id and the token are both read from the current user on each call.
        parasMap.put("userId", ConfigData.getCurrentUser().getUserId());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // 0 = GET
        submitDataRequst(0, "https://order-service.example/ZhbfOrder/newVote/voteActivityDetails", parasMap, headers, mCallBack);
    }
}
