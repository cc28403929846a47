/*
 * Requests the banner list for one site, sending the site as a parameter with the current user's
 * JWT as the Authorization header, and leaves the raw reply to the callback.
 */
package io.dcloud.zhbf.mvp.banner;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class BannerListModel extends BaseModel {
    public void bannerList(String site, IDataRequestCallBack callBack){
        HashMap<String, Object> map = new HashMap();
        map.put("site", site);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.app-server.example/zhbf_api/pubClass/queryAllBanner", map, headers, callBack);
    }
}
