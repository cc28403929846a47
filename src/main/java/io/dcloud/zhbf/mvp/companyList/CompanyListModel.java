/*
 * Requests the company list with an empty parameter map and the current user's token as the
 * Authorization header, passing the callback straight to BaseModel's submitDataRequst.
 */
package io.dcloud.zhbf.mvp.companyList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class CompanyListModel extends BaseModel {
    public void companyList(IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Mode 0, which FindMonitorByIdModel also uses.
        submitDataRequst(0, AppConfig.UrlMethod.COMPANY_LIST, params, headers, callBack);
    }
}
