/*
 * Posts the caller's auth-info parameters to the updateUserAuthInfo endpoint with the current
 * user's JWT as Authorization, and hands the outcome to the callback.
 */
package io.dcloud.zhbf.mvp.updateUserAuthInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UfUpdateUserAuthInfoModel extends BaseModel {

    public void ufUpdateUserAuthInfo(HashMap<String, Object> params, IDataRequestCallBack mCallBack) {
        Map<String, String> headers = new HashMap<>();
        // The token is read on each call, so every request carries whichever user is current at
        // that moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // 1 = POST
        submitDataRequst(1, "https://order-service.example/ZhbfOrder/uf/updateUserAuthInfo", params, headers, mCallBack, "");
    }
}
