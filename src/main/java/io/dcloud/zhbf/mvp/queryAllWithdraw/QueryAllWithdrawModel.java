/*
 * Sends a paged withdrawal query filtered by status; status, pageNo and pageSize go into the
 * parameters as given and the Authorization header carries the current user's JWT.
 */
package io.dcloud.zhbf.mvp.queryAllWithdraw;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllWithdrawModel extends BaseModel {
    /**
     * The screens pass the status, pageNo and pageSize through the presenter's three arguments.
     */
    public void queryAllWithdraw(String status, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // No check is made here that pageNo and pageSize hold numbers; the strings are sent
        // exactly as received.
        params.put("status", status);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_WITHDRAW, params, headers, callBack);
    }
}
