/*
 * Sends one request for a demand record, with the id as its only parameter and the current user's
 * JWT token as the Authorization header, and passes the raw reply to the given callback.
 */
package io.dcloud.zhbf.mvp.queryDemandsById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * MVP设计模式模块 :Model
 */
public class QueryDemandsByIdModel extends BaseModel {

    public void queryDemandsById(String id,IDataRequestCallBack iDataRequestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        Map<String,String> map = new HashMap<>();
        map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/difficultDemand/queryDemandsById", params,map, iDataRequestCallBack);
    }
}
