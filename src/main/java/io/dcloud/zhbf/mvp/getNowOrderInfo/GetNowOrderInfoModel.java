/*
 * Requests the current user's now-order info from the backend. The user id goes as a parameter and
 * the JWT as the Authorization header, both read from ConfigData's current user when called. The
 * reply goes to the callback.
 */
package io.dcloud.zhbf.mvp.getNowOrderInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetNowOrderInfoModel extends BaseModel {
    public  void  getNowOrderInfo(final IDataRequestCallBack iDataRequestCallBack){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ConfigData.getCurrentUser().getUserId());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://backend.example/ZhbfOrder/app/getNowOrderInfo", params, headers, iDataRequestCallBack);
    }
}
