/*
 * Requests one page of repairs filtered by status. It sends the paging and status values as
 * request parameters with the current user's JWT header, and hands the reply to the callback.
 */
package io.dcloud.zhbf.mvp.repairsList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class RepairsListModel extends BaseModel {
    /**
     * The screens pass pageNo, pageSize and the repair status, in this order.
     */
    public void repairsList(String pageNo, String pageSize, String status, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Unlike QueryMyRepairsModel, this request sends no repairType. The values go out
        // unchanged as strings.
        params.put("status", status);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.REPAIRS_LIST, params, headers, callBack);
    }
}
