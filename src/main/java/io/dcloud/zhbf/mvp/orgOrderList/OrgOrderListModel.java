/*
 * Requests one page of an organization's order list, filtered by entry and status, with all four
 * values sent as strings.
 */
package io.dcloud.zhbf.mvp.orgOrderList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgOrderListModel extends BaseModel {
    /**
     * The screens pass entryId, status, pageSize and pageNo, in this order, through the presenter's four arguments.
     */
    public void orgOrderList(String entryId, String status, String pageSize, String pageNo, IDataRequestCallBack callBack) {
        // Values go out exactly as the strings given, such as "10" and "2". No check is made that
        // pageSize and pageNo are numbers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("entryId", entryId);
        params.put("status", status);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.ORG_ORDER_LIST, params, headers, callBack);
    }
}
