/*
 * Sends an enterprise-demand form map to the addEnterpriseDemands endpoint, with the current
 * user's JWT in the Authorization header, and hands the server's reply or error to the caller's
 * callback.
 */
package io.dcloud.zhbf.mvp.addEnterpriseDemands;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddEnterpriseDemandsModel extends BaseModel {


    public void addEnterpriseDemands(HashMap<String, Object> hashMap, IDataRequestCallBack callBack) {
        Map<String, String> headers_user = new HashMap<>();
        // The token is read on each call; if getCurrentUser returned null, this line would throw
        // before any request goes out and the callback would never fire.
        headers_user.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/zhbf_api/enterprisedemands/addEnterpriseDemands",
            hashMap, headers_user, callBack, "raw");
    }
}
