/*
 * Sends a delivery confirmation for one serial number to the server, with the current user's JWT
 * in the Authorization header, and hands the reply to the caller's callback.
 */
package io.dcloud.zhbf.mvp.deliveryConfirm;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DeliveryConfirmModel extends BaseModel {
    /**
     * 派送确认
     *
     * @param serialNo 编号
     * @param callBack 回调函数
     */
    public void deliveryConfirm(
            String serialNo, final IDataRequestCallBack callBack) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("serialNo", serialNo);

        Map<String, String> headers = new HashMap<>();
        // The token is read from ConfigData on every call, so it belongs to whichever user is
        // current at that moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        this.submitDataRequst(1, "https://service.example/zhbf_api/entryInfo/deliveryConfirm",
                mapParam, headers, callBack, "");
    }
}
