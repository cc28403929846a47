/*
 * Posts to the remove-all-collection endpoint with an empty parameter map. The only identity sent
 * is the current user's JWT token in the Authorization header. The raw reply is handed to the
 * callback unparsed.
 */
package io.dcloud.zhbf.mvp.clearCollect;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ClearCollectModel extends BaseModel {
    public void clearCollect(IDataRequestCallBack iDataRequestCallBack) {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://api.example/zhbf_api/collection/removeAllCollection", new HashMap<>(), headers, iDataRequestCallBack, "");
    }
}
