/*
 * Requests one service organisation by id. The id goes in the parameters and the current user's
 * JWT goes in the Authorization header before BaseModel submits the request.
 */
package io.dcloud.zhbf.mvp.queryServiceOrgById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryServiceOrgByIdModel extends BaseModel {
    public void queryServiceOrgById(String id, IDataRequestCallBack callBack) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        Map<String, String> heads = new HashMap<>();
        // The token is read from ConfigData's current user at call time, so a user must already be
        // set.
        heads.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/serviceOrg/queryServiceOrgById", objectMap, heads, callBack);
    }
}
