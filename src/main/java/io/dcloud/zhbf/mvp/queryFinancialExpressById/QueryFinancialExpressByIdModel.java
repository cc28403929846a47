/*
 * Fetches one financial-express entry by id; the id is the only parameter and the current user's
 * JWT is sent as the Authorization header.
 */
package io.dcloud.zhbf.mvp.queryFinancialExpressById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryFinancialExpressByIdModel extends BaseModel {
    public void queryFinancialExpressById(String id, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is passed as given, with no check for null.
        params.put("id", id);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_FINANCIAL_EXPRESS_BY_ID, params, headers, callBack);
    }
}
