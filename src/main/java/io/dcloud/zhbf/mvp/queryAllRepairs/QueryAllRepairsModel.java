/*
 * Sends a paged list request filtered by repairType through the base model's request method, with
 * the current user's token as the Authorization header. The callback gets the raw result.
 */
package io.dcloud.zhbf.mvp.queryAllRepairs;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllRepairsModel extends BaseModel {
    public void queryAllRepairs(String repairType, String pageNo, String pageSize, IDataRequestCallBack requestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("repairType", repairType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        // A current user must be set beforehand, because getCurrentUser() is dereferenced without
        // a check.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.backend.example/zhbf_api/pubClass/queryAllRepairs", params, headers, requestCallBack);

    }
}
