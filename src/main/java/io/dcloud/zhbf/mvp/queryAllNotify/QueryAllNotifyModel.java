/*
 * Sends a paged notification query whose only parameters are pageNo and pageSize, with no search
 * text; the request and the caller's callback go to submitDataRequst.
 */
package io.dcloud.zhbf.mvp.queryAllNotify;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllNotifyModel extends BaseModel {
    /**
     * The user is the one the token names.
     */
    public void queryAllNotify(String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        // The token is read when this method runs, so each request uses the user current at that
        // moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_NOTIFY, params, headers, callBack);
    }
}
