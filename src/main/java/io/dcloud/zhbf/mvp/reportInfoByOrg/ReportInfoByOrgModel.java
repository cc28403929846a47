/*
 * Requests report information for one organisation and month. It sends orgId and monthStr as
 * parameters and the current user's JWT in the Authorization header.
 */
package io.dcloud.zhbf.mvp.reportInfoByOrg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ReportInfoByOrgModel extends BaseModel {

    /**
     * Both values are put into the map as given, and no checking or formatting happens here.
     */
    public void reportInfoByOrg(String orgId, String monthStr, IDataRequestCallBack dataRequestCallBack) {

        HashMap hashMap = new HashMap();
        hashMap.put("orgId", orgId);
        hashMap.put("monthStr", monthStr);
        Map<String, String> headParams = new HashMap<>();
        headParams.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // 0 = GET
        submitDataRequst(0, "https://www.backend.example/zhbf_api/report/reportInfoByOrg", hashMap, headParams, dataRequestCallBack);

    }
}
