/*
 * Requests the auth record of the logged-in user. The userId in the body and the token in the
 * Authorization header both come from ConfigData.getCurrentUser(), so a current user must exist.
 */
package io.dcloud.zhbf.mvp.getUserAuthInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetUserAuthInfoModel extends BaseModel {
    public void getUserAuthInfo(IDataRequestCallBack back){
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", ConfigData.getCurrentUser().getUserId());

        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getUserAuthInfo" , dataMap, headMap, back);
    }
}
