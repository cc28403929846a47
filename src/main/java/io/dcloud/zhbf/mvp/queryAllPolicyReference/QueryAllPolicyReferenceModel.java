/*
 * Requests one page of reference messages: title and page values go into the body, the current
 * user's JWT goes into the Authorization header, and the reply goes unparsed to the given
 * callback.
 */
package io.dcloud.zhbf.mvp.queryAllPolicyReference;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllPolicyReferenceModel extends BaseModel {

    /**
     * Empty or null arguments are put into the body as given; no check is made on them here.
     */
    public void queryAllPolicyReference(String title,String pageNo,String pageSize, IDataRequestCallBack iDataRequestCallBack){
        Map<String, Object> mapInfo = new HashMap<>();
        mapInfo.put("title",title);
        mapInfo.put("pageNo",pageNo);
        mapInfo.put("pageSize",pageSize);
         Map<String,String> map = new HashMap<>();
        map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, "https://www.api-server.example/zhbf_api/referenceMessage/queryAllReferenceMessage",mapInfo,map,iDataRequestCallBack);
    }
}
