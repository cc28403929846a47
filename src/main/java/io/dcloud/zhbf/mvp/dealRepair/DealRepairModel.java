/*
 * Sends a repair's handling result from the caller's map, with the current user's token in the
 * Authorization header; the reply reaches the caller only through the callback.
 */
package io.dcloud.zhbf.mvp.dealRepair;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DealRepairModel extends BaseModel {
    /**
     * Posts the caller's map (id, dealDesc, dealImgs) as a JSON body.
     */
    public void dealRepair(HashMap<String, Object> params, IDataRequestCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Same mode 1 and "raw" pair as DealDemandsModel.
        submitDataRequst(1, AppConfig.UrlMethod.DEAL_REPAIR, params, headers, callBack, "raw");
    }
}
