/*
 * Submits an order confirmation. The caller builds the parameter map, and it is posted unchanged
 * along with the current user's JWT token as Authorization. The raw reply goes to the callback.
 */
package io.dcloud.zhbf.mvp.confirmOrder;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderModel extends BaseModel {
    public void confirmOrder(HashMap<String, Object> params, IDataRequestCallBack iDataRequestCallBack) {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(1, "https://api.example/zhbf_api/entryInfo/confirmOrder", params, headers, iDataRequestCallBack, "");
    }
}
