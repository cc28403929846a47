/*
 * Asks the team endpoint for one team's information by id. It sends the current user's JWT as the
 * Authorization header and passes the caller's callback to BaseModel unchanged.
 */
package io.dcloud.zhbf.mvp.queryTeamInfoById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryTeamInfoByIdModel extends BaseModel {
    public void queryTeamInfoById(String id, IDataRequestCallBack callBack) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        Map<String, String> heads = new HashMap<>();
        // The token is taken from ConfigData's current user on each call, so that user must
        // already exist.
        heads.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/team/queryTeamInfoById", objectMap, heads, callBack);
    }
}
