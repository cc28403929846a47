/*
 * Requests the banner list for a given site value, sending site as the only parameter and the
 * current user's token as the Authorization header. The reply is handed to the callback.
 */
package io.dcloud.zhbf.mvp.ufGetBannerList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UfBannerListModel extends BaseModel {
    public void bannerList(String site, IDataRequestCallBack callBack) {

        HashMap<String, Object> maps = new HashMap<>();
        maps.put("site", site);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getBannerList", maps,headers, callBack);
    }
}
