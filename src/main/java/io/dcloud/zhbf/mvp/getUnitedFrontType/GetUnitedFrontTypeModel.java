/*
 * Requests the list of united-front types with no parameters, and with the current user's JWT
 * token as the Authorization header.
 */
package io.dcloud.zhbf.mvp.getUnitedFrontType;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetUnitedFrontTypeModel extends BaseModel {
    /**
     * AppConfig has no constant for this; the path follows its /ZhbfOrder/uf/ siblings.
     */
    public void getUnitedFrontType(IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Because the address is a literal, changing the server host anywhere else leaves this
        // call pointing at the old host.
        submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getUnitedFrontType", params, headers, callBack);
    }
}
