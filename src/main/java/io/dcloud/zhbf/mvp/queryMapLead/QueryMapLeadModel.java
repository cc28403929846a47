/*
 * Sends the map-lead query. It puts industryId as the sole request parameter and hands the reply
 * untouched to the caller's callback.
 */
package io.dcloud.zhbf.mvp.queryMapLead;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryMapLeadModel extends BaseModel {
    public void queryMapLead(String industryId, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("industryId", industryId);
        Map<String, String> headers = new HashMap<>();
        // The current user must be set, because its JWT is read for the Authorization header.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_MAP_LEAD, params, headers, callBack);
    }
}
