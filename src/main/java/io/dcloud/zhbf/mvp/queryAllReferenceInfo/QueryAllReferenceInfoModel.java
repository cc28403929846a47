/*
 * Sends a paged reference-info query keyed by type, with pageNo and pageSize, and the current
 * user's JWT in the Authorization header.
 */
package io.dcloud.zhbf.mvp.queryAllReferenceInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllReferenceInfoModel extends BaseModel {
    /**
     * The screens pass the reference type as the first argument.
     */
    public void queryAllReferenceInfo(String type, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // A null type is still stored, since HashMap accepts null values; how it is sent is left
        // to submitDataRequst.
        params.put("type", type);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_REFERENCE_INFO, params, headers, callBack);
    }
}
