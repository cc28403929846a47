/*
 * Sends a demand's handling result built by the caller, with the current user's token as the
 * Authorization header; the model adds nothing to the map.
 */
package io.dcloud.zhbf.mvp.dealDemands;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DealDemandsModel extends BaseModel {
    /**
     * Posts the caller's map (id, checkDesc, dealImgs) as a JSON body.
     */
    public void dealDemands(HashMap<String, Object> params, IDataRequestCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The token is read at call time, and the "raw" argument is shared only with
        // DealRepairModel.
        submitDataRequst(1, AppConfig.UrlMethod.DEAL_DEMANDS, params, headers, callBack, "raw");
    }
}
