/*
 * Requests one page of vote activities by GET, filtered by voteName, with the paging values passed
 * as strings and the current user's JWT as Authorization.
 */
package io.dcloud.zhbf.mvp.voteActivityList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class VoteActivityListModel extends BaseModel {
    public void voteActivityList(String voteName, String pageNo, String pageSize, IDataRequestCallBack mCallBack) {
        HashMap<String, Object> parasMap = new HashMap<>();
        parasMap.put("voteName", voteName);
        // pageNo and pageSize are sent exactly as the caller gives them, with no checks.
        parasMap.put("pageNo", pageNo);
        parasMap.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // 0 = GET
        submitDataRequst(0, "https://order-service.example/ZhbfOrder/newVote/voteActivityList", parasMap, headers, mCallBack);
    }
}
