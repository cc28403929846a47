/*
 * Sends the order number and total amount, with the current user's JWT in the Authorization
 * header, to the order payment endpoint and passes the raw reply to the given callback. Both
 * values are sent as strings, unchanged.
 */
package io.dcloud.zhbf.mvp.getPaymentPar;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetPaymentParModel extends BaseModel {
    public void getPaymentPar(String orderNumber, String totalAmount, IDataRequestCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("orderNumber", orderNumber);
        requestParams.put("totalAmount", totalAmount);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "/order/getPaymentPar", requestParams, headerMap, callBack);
    }

}
