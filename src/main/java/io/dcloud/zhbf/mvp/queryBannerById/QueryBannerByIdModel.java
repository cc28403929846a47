/*
 * Builds the banner-by-id request: the id goes into the parameter map and the current user's token
 * goes into the Authorization header before submitting through the base model.
 */
package io.dcloud.zhbf.mvp.queryBannerById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryBannerByIdModel extends BaseModel {
    public void queryBannerById(String id,IDataRequestCallBack iDataRequestCallBack){
        HashMap<String, Object> map=new HashMap<>();
        map.put("id",id);
        Map<String, String> headers = new HashMap<String, String>();
        // The token is read at each call, so it belongs to whichever user is current then.
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/pubClass/queryBannerById",map,headers, iDataRequestCallBack);
    }
}
