/*
 * Requests an organization's profit list for a time range, filtered by organization name.
 */
package io.dcloud.zhbf.mvp.orgProfitList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgProfitListModel extends BaseModel {
    public void orgProfitList(String orgName, String startTime, String endTime, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgName", orgName);
        // startTime and endTime go out as the caller's strings, with no parsing and no order
        // check. Their format, and whether start comes before end, are left to the caller and the
        // server.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.ORG_PROFIT_LIST, params, headers, callBack);
    }
}
