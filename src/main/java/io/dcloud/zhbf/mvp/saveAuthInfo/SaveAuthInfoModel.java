/*
 * Sends params to the saveAuthInfo endpoint with the current user's JWT as the Authorization
 * header. It also passes a trailing "raw" argument that the return-order model does not pass.
 */
package io.dcloud.zhbf.mvp.saveAuthInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class SaveAuthInfoModel extends BaseModel {
    public void saveAuthInfo(HashMap<String, Object> params, IDataRequestCallBack callback)  {

        Map<String, String> headers = new HashMap<>();
        // The token is read on each call, so it belongs to whoever is current then.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/zhbf_api/user/saveAuthInfo", params,headers, callback,"raw");
    }
}
