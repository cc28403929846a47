/*
 * Posts an express-info form map to the addExpressInfo endpoint with the current user's JWT in the
 * Authorization header, delivering the result to the callback.
 */
package io.dcloud.zhbf.mvp.addExpressInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddExpressInfoModel extends BaseModel {


    public void addExpressInfo(HashMap<String, Object> hashMap, IDataRequestCallBack callBack) {
        Map<String, String> headers_user = new HashMap<>();
        headers_user.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        // Unlike the sibling models, the last argument here is an empty string rather than "raw".
        submitDataRequst(1, "https://www.service.example/zhbf_api/entryInfo/addExpressInfo",
            hashMap, headers_user, callBack, "");
    }
}
