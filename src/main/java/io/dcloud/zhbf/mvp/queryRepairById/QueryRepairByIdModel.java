/*
 * Builds a repair-record request: the id goes into the parameter map, and the caller's callback
 * passes unchanged to BaseModel's submit helper.
 */
package io.dcloud.zhbf.mvp.queryRepairById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;
import java.util.Map;

public class QueryRepairByIdModel extends BaseModel {
    public void queryRepairById(String id, IDataRequestCallBack callBack) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", id);
        // Left empty, so this request carries no Authorization header.
        Map<String, String> heads = new HashMap<>();
        submitDataRequst(0, "https://api.example/zhbf_api/pubClass/queryRepairById", objectMap, heads, callBack);
    }
}
