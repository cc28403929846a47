/*
 * Requests the current user's address list. The request carries no parameters, only the
 * Authorization header, and passes the reply to the callback.
 */
package io.dcloud.zhbf.mvp.queryMyAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryMyAddressModel extends BaseModel {
    public void queryMyAddress(IDataRequestCallBack callBack) {
        // The map is left empty on purpose. The user is identified through the token alone.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_MY_ADDRESS, params, headers, callBack);
    }
}
