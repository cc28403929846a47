/*
 * Sends a paged query for service organizations filtered by classId and orgName, with the current
 * user's JWT as the Authorization header. The base model's submitDataRequst performs it and
 * reports the raw response to the given callback.
 */
package io.dcloud.zhbf.mvp.queryAllServiceOrg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllServiceOrgModel extends BaseModel {

    public void queryAllServiceOrg(String classId, String orgName, String pageNo, String pageSize, IDataRequestCallBack iDataRequestCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("classId", classId);
        map.put("orgName", orgName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<String, String>();
        // The token is fetched from ConfigData on each call.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/zhbf_api/serviceOrg/queryAllServiceOrg", map, headers, iDataRequestCallBack);
    }
}
