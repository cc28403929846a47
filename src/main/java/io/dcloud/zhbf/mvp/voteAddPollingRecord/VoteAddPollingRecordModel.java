/*
 * Sends one vote-polling submission: the vote action id, the polling id string and the current
 * user's id go as parameters, the user's token goes as the Authorization header, and the reply
 * goes to the supplied callback.
 */
package io.dcloud.zhbf.mvp.voteAddPollingRecord;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VoteAddPollingRecordModel extends BaseModel {


    public void voteAddPollingRecord(String voteActionId, String pollingIdStr, IDataRequestCallBack dataRequestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("voteActionId", voteActionId);
        params.put("pollingIdStr", pollingIdStr);
        // The current user is read when this runs, so a user must be set before the call.
        params.put("userId", ConfigData.getCurrentUser().getUserId());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://vote-service.example/ZhbfOrder/newVote/addVotePolling", params, headers, dataRequestCallBack);
    }
}
