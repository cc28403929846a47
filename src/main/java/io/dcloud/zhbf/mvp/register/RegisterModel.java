/*
 * Submits the supplied user map as a registration request to the register endpoint and passes the
 * caller's callback through.
 */
package io.dcloud.zhbf.mvp.register;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends BaseModel {

    /**
     * The user map goes straight to submitDataRequst, and no fields are added here.
     */
    public void register(HashMap user, IDataRequestCallBack dataRequestCallBack) {


        Map<String, String> headParams = new HashMap<>();
        headParams.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // 1 = POST, sent without headers
        submitDataRequst(1, "https://www.backend.example/zhbf_api/register", user, null, dataRequestCallBack);

    }
}
