/*
 * Builds a request that fetches one policy reference message by id. It sends the id as the only
 * parameter and the current user's token under Authorization, and it hands the caller's callback
 * on to the base model unchanged.
 */
package io.dcloud.zhbf.mvp.queryPolicyReferenceById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryPolicyReferenceByIdModel extends BaseModel {

    public QueryPolicyReferenceByIdModel() {
    }

    public void queryPolicyReferenceById(String id, IDataRequestCallBack resp) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        Map<String, String> header = new HashMap<>();
        // The token is looked up fresh for each request, not cached in this model.
        header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.app-server.example/zhbf_api/referenceMessage/queryReferenceMessageById", params, header, resp);
    }

}
