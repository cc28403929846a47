/*
 * Fetches the products for one entId. The id is the only body field, no paging is sent, and the
 * current user's JWT goes in the Authorization header. The raw reply goes to the supplied
 * callback.
 */
package io.dcloud.zhbf.mvp.queryAllProductByEntId;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProductByEntIdModel extends BaseModel {

    /**
     * entId goes into the body unchanged; nothing here checks it for null or empty.
     */
    public void queryAllProductByEntId(String entId, IDataRequestCallBack iDataRequestCallBack){
        Map<String, Object> mapInfo = new HashMap<>();
        mapInfo.put("entId",entId);
         Map<String,String> map = new HashMap<>();
        map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, "https://www.api-server.example/zhbf_api/productinfor/queryAllProductByEntId",mapInfo,map,iDataRequestCallBack);
    }
}
