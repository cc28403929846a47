/*
 * Requests one page of polling entries for a vote action, filtered by title name. All four values
 * go as string parameters, the current user's token goes as the Authorization header, and the
 * reply goes to the callback.
 */
package io.dcloud.zhbf.mvp.votePollingList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VotePollingListModel extends BaseModel {


    public void votePollingList(String voteActionId, String titleName, String pageNo, String pageSize, IDataRequestCallBack dataRequestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("voteActionId", voteActionId);
        params.put("titleName", titleName);
        // Page number and size pass through as given strings; no range check happens here.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://vote-service.example/ZhbfOrder/newVote/votePollingList", params, headers, dataRequestCallBack);
    }
}
