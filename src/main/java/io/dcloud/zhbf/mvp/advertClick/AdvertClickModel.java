/*
 * Reports an advert click by sending only the advert id, under the current user's JWT, to the
 * click endpoint. The reply goes to the callback.
 */
package io.dcloud.zhbf.mvp.advertClick;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AdvertClickModel extends BaseModel {
    /**
     * 广告点击
     */
    public void advertClick(String advertId, IDataRequestCallBack back) {
        HashMap<String, Object> params = new HashMap<>();
        // The parameter map is built here, so callers pass just the id; a null id would be stored
        // as a null value.
        params.put("advertId", advertId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, "https://www.service.example/zhbf_api/pubClass/advertClick", params, headers, back, "");
    }
}
