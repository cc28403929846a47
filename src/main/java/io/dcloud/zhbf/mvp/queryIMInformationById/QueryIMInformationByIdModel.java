/*
 * Requests one IM information record by id, sending the current user's JWT in the Authorization
 * header and handing the caller's callback to submitDataRequst to receive the reply.
 */
package io.dcloud.zhbf.mvp.queryIMInformationById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryIMInformationByIdModel extends BaseModel {

    public void queryIMInformationById(String id, IDataRequestCallBack back){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        Map<String, String> headers = new HashMap<>();
        // The token is fetched anew each call, so the request carries whichever user is current
        // when it is made.
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/iMInformation/queryIMInformationById", map, headers,back);
    }

}
