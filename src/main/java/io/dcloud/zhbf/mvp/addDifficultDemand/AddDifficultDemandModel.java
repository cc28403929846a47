/*
 * Posts a difficult-demand map with the current user's JWT as the Authorization header and returns
 * the raw reply through the callback.
 */
package io.dcloud.zhbf.mvp.addDifficultDemand;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddDifficultDemandModel extends BaseModel {

    public void addDifficultDemand(HashMap<String, Object> map, IDataRequestCallBack callBack)
    {
        Map<String, String> token_map = new HashMap<>();
        // A null current user makes this throw before the request is built.
        token_map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The map is sent as given; this model neither adds nor validates fields.
        submitDataRequst(1,"https://www.backend.example/zhbf_api/difficultDemand/addDifficultDemand",map,token_map,callBack,"raw");
    }
}
