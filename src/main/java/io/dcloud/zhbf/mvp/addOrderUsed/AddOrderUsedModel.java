/*
 * Submits the caller's parameters to the order-usage endpoint with the current user's token and
 * passes the reply to the callback.
 */
package io.dcloud.zhbf.mvp.addOrderUsed;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddOrderUsedModel extends BaseModel {
    public void addOrderUsed(HashMap<String, Object> params, IDataRequestCallBack back) {
        Map<String, String> headers = new HashMap<>();
        // The stored JWT is sent exactly as held, with no scheme prefix added here.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(1, "https://www.service.example/zhbf_api/entryInfo/addOrderUsed", params, headers, back);
    }
}
