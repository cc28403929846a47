/*
 * Posts a financing-needs form map to the addFinancingNeeds endpoint with the current user's JWT
 * in the Authorization header and reports back through the callback.
 */
package io.dcloud.zhbf.mvp.addFinancingNeeds;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddFinancingNeedsModel extends BaseModel{


    public void addFinancingNeeds(HashMap<String, Object> hashMap, IDataRequestCallBack callBack) {
        Map<String, String> headers_user = new HashMap<>();
        // Read on each submit; getCurrentUser returning null would throw here before the request
        // starts.
        headers_user.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/zhbf_api/financingNeeds/addFinancingNeeds",
            hashMap, headers_user, callBack, "raw");
    }
}
