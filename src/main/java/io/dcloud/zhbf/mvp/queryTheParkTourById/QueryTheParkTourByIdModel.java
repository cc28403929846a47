/*
 * Requests one park tour record by id. The id goes in the parameter map and the current user's JWT
 * goes in the Authorization header, then BaseModel submits the request with the caller's callback.
 */
package io.dcloud.zhbf.mvp.queryTheParkTourById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryTheParkTourByIdModel extends BaseModel {
    public void queryTheParkTourById(String id, IDataRequestCallBack callBack) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        Map<String, String> heads = new HashMap<>();
        // Reads the token from ConfigData's current user at call time, so a user must be logged in
        // first.
        heads.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/theParkTour/queryTheParkTourById", objectMap, heads, callBack);
    }
}
