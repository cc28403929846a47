/*
 * Requests the current user's long-time dishes from the backend. The user id and JWT are read from
 * ConfigData's current user at call time. The id is sent as a parameter and the token as the
 * Authorization header, with the reply passed to the callback.
 */
package io.dcloud.zhbf.mvp.getLongTimeDishes;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetLongTimeDishesModel extends BaseModel {
    public  void  getLongTimeDishes(final IDataRequestCallBack iDataRequestCallBack){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", ConfigData.getCurrentUser().getUserId());
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://backend.example/ZhbfOrder/app/getLongTimeDishes", params, headers, iDataRequestCallBack);
    }
}
