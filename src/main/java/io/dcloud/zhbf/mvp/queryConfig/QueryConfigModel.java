/*
 * Requests configuration with no parameters, sending only the current user's JWT in the
 * Authorization header along with the caller's callback.
 */
package io.dcloud.zhbf.mvp.queryConfig;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryConfigModel extends BaseModel {
    public void queryConfig(IDataRequestCallBack callBack) {
        // Empty, yet still required by submitDataRequst's signature.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_CONFIG, params, headers, callBack);
    }
}
