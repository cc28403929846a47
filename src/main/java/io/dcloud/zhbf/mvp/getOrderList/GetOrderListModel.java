/*
 * Builds and sends the paged order-list request for the signed-in user. The user id and JWT both
 * come from ConfigData's current user, and the raw reply goes straight to the caller's callback.
 */
package io.dcloud.zhbf.mvp.getOrderList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetOrderListModel extends BaseModel {
    public void getOrderList(String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("userId", ConfigData.getCurrentUser().getUserId());
        // The status filter is always the fixed string "-1", so callers can only choose which page
        // and how large.
        requestParams.put("status", "-1");
        requestParams.put("pageNo", pageNo);
        requestParams.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://zhbf-server.example/ZhbfOrder/app/getOrderList", requestParams, headerMap, callBack);
    }
}
