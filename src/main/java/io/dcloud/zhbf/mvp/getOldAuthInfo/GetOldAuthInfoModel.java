/*
 * Requests the current user's old auth info from the backend. The user id is sent as a parameter
 * and the JWT as the Authorization header, both taken from ConfigData's current user at call time.
 * The reply goes to the callback.
 */
package io.dcloud.zhbf.mvp.getOldAuthInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetOldAuthInfoModel extends BaseModel {
    public  void  getOldAuthInfo(final IDataRequestCallBack iDataRequestCallBack){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ConfigData.getCurrentUser().getUserId());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://backend.example/ZhbfOrder/app/getOldAuthInfo", params, headers, iDataRequestCallBack);
    }
}
