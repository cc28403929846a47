/*
 * Posts a collect record for a vote: the vote action id, the vote type and the current user's id,
 * with that user's JWT as Authorization. The callback gets the reply.
 */
package io.dcloud.zhbf.mvp.voteAddCollectRecord;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VoteAddCollectRecordModel extends BaseModel {
    public void voteAddCollectRecord(String voteActionId, String voteType, IDataRequestCallBack mCallBack) {
        HashMap<String, Object> parasMap = new HashMap<>();
        parasMap.put("voteActionId", voteActionId);
        parasMap.put("voteType", voteType);
        // The user id comes from the current user, not from the caller.
        parasMap.put("userId", ConfigData.getCurrentUser().getUserId());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // 1 = POST
        submitDataRequst(1, "https://order-service.example/ZhbfOrder/newVote/addVoteCollect", parasMap, headers, mCallBack);
    }


}
