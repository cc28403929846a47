/*
 * Asks the server to delete one address, sending its id as the "id" parameter with the current
 * user's token as the Authorization header.
 */
package io.dcloud.zhbf.mvp.delAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DelAddressModel extends BaseModel {
    public void delAddress(String id, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Mode 1 without the "raw" argument that the deal models pass.
        submitDataRequst(1, AppConfig.UrlMethod.DEL_ADDRESS, params, headers, callBack);
    }
}
