/*
 * Sends a return-order check for one serial number and return status to the server. The
 * Authorization header carries the current user's JWT token, and the raw reply goes to the
 * caller's callback unparsed.
 */
package io.dcloud.zhbf.mvp.checkReturnOrder;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class CheckReturnOrderModel extends BaseModel {
    public void checkReturnOrder(String serialNo,String returnStatus,IDataRequestCallBack iDataRequestCallBack){
        HashMap<String,Object> params = new HashMap<>();
        params.put("serialNo",serialNo);
        params.put("returnStatus",returnStatus);

        Map<String, String> headers = new HashMap<String, String>();
        // The token is read on each call, so it belongs to whichever user ConfigData holds when
        // the request is made.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(1,"https://api.example/zhbf_api/entryInfo/checkReturnOrder",params,headers,iDataRequestCallBack,"");
    }
}
