/*
 * Cancels one order for the current user. It sends the user's id and the given order id with the
 * user's JWT as Authorization, and returns the reply through the callback.
 */
package io.dcloud.zhbf.mvp.cancelOrder;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderModel extends BaseModel {

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId, IDataRequestCallBack dataRequstCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        // A signed-in user is required, since both the id here and the token below are read from
        // it.
        params.put("userId", ConfigData.getCurrentUser().getUserId());
        params.put("orderId", orderId);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://service.example/ZhbfOrder/app/cancelOrder", params, header, dataRequstCallBack,"");
    }
}
