/*
 * Sends a cancel-return request for one record, with the recordId parameter and the current user's
 * JWT in the Authorization header. Like the cancel-entry request, it passes 1 as the first
 * argument and an extra empty string.
 */
package io.dcloud.zhbf.mvp.cancelReturn;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class CancelReturnModel extends BaseModel {
    public void cancelReturn(String recordId, IDataRequestCallBack callBack){
        HashMap<String, Object> map = new HashMap();
        map.put("recordId", recordId);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(1, "https://www.app-server.example/zhbf_api/entryInfo/cancelReturn", map, headers, callBack, "");
    }
}
