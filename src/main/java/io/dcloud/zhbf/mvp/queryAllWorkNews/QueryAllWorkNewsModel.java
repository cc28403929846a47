/*
 * Sends a paged work-news query for one menu id and search key, with the current user's JWT as the
 * Authorization header and the caller's callback handed to submitDataRequst.
 */
package io.dcloud.zhbf.mvp.queryAllWorkNews;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllWorkNewsModel extends BaseModel {
    /**
     * The screens pass the menu id and the search text, then pageNo and pageSize.
     */
    public void queryAllWorkNews(String menuId, String key, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("menuId", menuId);
        // The search text goes out under the key key, and the menu id under menuId.
        params.put("key", key);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_WORK_NEWS, params, headers, callBack);
    }
}
