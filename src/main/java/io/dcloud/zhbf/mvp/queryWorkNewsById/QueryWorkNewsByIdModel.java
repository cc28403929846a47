/*
 * Builds a request that carries the given id, with the current user's JWT in the Authorization
 * header, and submits it to the work-news endpoint.
 */
package io.dcloud.zhbf.mvp.queryWorkNewsById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryWorkNewsByIdModel extends BaseModel {

    public void queryWorkNewsById(String id, IDataRequestCallBack dataRequestCallBack) {

        HashMap hashMap = new HashMap();
        hashMap.put("id", id);

        Map<String, String> headParams = new HashMap<>();
        // The token is read at call time, so each request uses whichever user is current then.
        headParams.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // 0 = GET
        submitDataRequst(0, "https://www.backend.example/zhbf_api/worknews/queryWorkNewsById", hashMap, headParams, dataRequestCallBack);

    }

}
