/*
 * Submits a demand-information form map with the user's JWT in the Authorization header and
 * forwards the untouched response to the supplied callback.
 */
package io.dcloud.zhbf.mvp.addDemandInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddDemandInformationModel extends BaseModel {

    public void addDemandInformation(HashMap<String, Object> map, IDataRequestCallBack callBack)
    {
        Map<String, String> token_map = new HashMap<>();
        // The token is fetched at call time; a null current user makes this line throw.
        token_map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Unlike the other add models, this passes an empty string as the last argument, so the
        // request goes through whatever handling submitDataRequst gives that value.
        submitDataRequst(1,"https://www.backend.example/zhbf_api/formSubmission/addDemandInformation",map,token_map,callBack,"");
    }
}
