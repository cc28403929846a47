/*
 * Requests the records for one industry id. industryId is the only parameter, the current user's
 * JWT token is the Authorization header, and the reply goes to the callback unparsed.
 */
package io.dcloud.zhbf.mvp.queryAllIndustryImacecById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllIndustryImacecByIdModel extends BaseModel {
    public void queryAllIndustryImacecById(String industryId, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("industryId", industryId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_INDUSTRY_IMACEC_BY_ID, params, headers, callBack);
    }
}
