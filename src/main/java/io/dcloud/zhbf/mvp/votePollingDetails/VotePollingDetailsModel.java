/*
 * Requests the details of one polling entry by id. Only the id goes as a parameter, the current
 * user's token goes as the Authorization header, and the reply goes to the callback.
 */
package io.dcloud.zhbf.mvp.votePollingDetails;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VotePollingDetailsModel extends BaseModel {


    public void votePollingDetails(String id, IDataRequestCallBack dataRequestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://vote-service.example/ZhbfOrder/newVote/votePollingDetails", params, headers, dataRequestCallBack);
    }
}
