/*
 * Posts a caller-built business-needs map with the current user's JWT in the Authorization header
 * and forwards the raw reply to the callback unchanged.
 */
package io.dcloud.zhbf.mvp.addBusinessNeeds;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddBusinessNeedsModel extends BaseModel {

    public void addBusinessNeeds(HashMap<String, Object> map, IDataRequestCallBack callBack)
    {
        Map<String, String> token_map = new HashMap<>();
        // If no user is logged in and getCurrentUser() returns null, this throws before
        // submitting.
        token_map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1,"https://www.backend.example/zhbf_api/businessNeeds/addBusinessNeeds",map,token_map,callBack,"raw");
    }
}
