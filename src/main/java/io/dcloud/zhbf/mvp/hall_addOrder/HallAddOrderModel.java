/*
 * Sends a body built by the caller to the relative path /order/addOrder, with the current user's
 * JWT as Authorization. It adds no fields of its own and passes an extra "raw" argument.
 */
package io.dcloud.zhbf.mvp.hall_addOrder;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class HallAddOrderModel extends BaseModel {

    public void hallAddOrder(HashMap<String, Object> map, IDataRequestCallBack cb) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "/order/addOrder", map, headers, cb, "raw");
    }

}
