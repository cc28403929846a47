/*
 * Fetches details for one theme id, sending the current user's JWT as the Authorization header.
 * The raw reply goes to the supplied callback untouched.
 */
package io.dcloud.zhbf.mvp.getThemeInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetThemeInfoModel extends BaseModel {
    public void getThemeInfo(String themeId, IDataRequestCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("themeId", themeId);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://zhbf-server.example/ZhbfOrder/uf/getThemeInfo", requestParams, headerMap, callBack);
    }
}
