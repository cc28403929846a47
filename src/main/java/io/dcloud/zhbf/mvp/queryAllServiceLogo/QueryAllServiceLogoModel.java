/*
 * Builds a paged query for service logos, filtered by business id and enterprise name. It attaches
 * the current user's JWT as the Authorization header and hands the request to the base model's
 * submitDataRequst, which reports the raw response to the given callback.
 */
package io.dcloud.zhbf.mvp.queryAllServiceLogo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllServiceLogoModel extends BaseModel {

    public void queryAllServiceLogo(String businessId, String entName, String pageNo, String pageSize, IDataRequestCallBack iDataRequestCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("businessId", businessId);
        map.put("areaId", "");
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<String, String>();
        // The token is read from ConfigData on every call rather than kept in the model.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/zhbf_api/business/queryAllServiceLogo", map, headers, iDataRequestCallBack);
    }
}
