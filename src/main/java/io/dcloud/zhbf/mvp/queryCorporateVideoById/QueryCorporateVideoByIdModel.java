/*
 * Builds a by-id lookup of a corporate video record. The id is the only request parameter and the
 * current user's JWT token is the Authorization header; both go with the callback to the base
 * class's request method.
 */
package io.dcloud.zhbf.mvp.queryCorporateVideoById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryCorporateVideoByIdModel extends BaseModel {

    public void queryCorporateVideoById(String id, final IDataRequestCallBack callBack) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id",id);
        Map<String, String> header = new HashMap<String, String>();
        header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.app-server.example/zhbf_api/corporateVideo/queryCorporateVideoById", param, header, callBack);
    }
}
