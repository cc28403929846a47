/*
 * Requests one general message by id from the server, sending the current user's JWT in the
 * Authorization header and passing the caller's callback to submitDataRequst to receive the reply.
 */
package io.dcloud.zhbf.mvp.queryGeneralMessageById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryGeneralMessageByIdModel extends BaseModel {

    public void queryGeneralMessageById(String id, IDataRequestCallBack back){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String, String> headers = new HashMap<>();
        // The token is read on every call, so each request uses whichever user is current at that
        // moment.
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/generalMessage/queryGeneralMessageById", map, headers,back);
    }

}
