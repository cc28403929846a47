/*
 * Sends the caller's address map unchanged to UPDATE_ADDRESS with request kind 1 and the extra
 * "raw" argument, under the current user's token header; UpdateAddressPresenter handles the reply.
 */
package io.dcloud.zhbf.mvp.updateAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UpdateAddressModel extends BaseModel {
    public void updateAddress(HashMap<String, Object> params, IDataRequestCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_ADDRESS, params, headers, callBack, "raw");
    }
}
