/*
 * Sends a paged team query filtered by type and name, passing all four strings unchanged and the
 * current user's JWT as the Authorization header.
 */
package io.dcloud.zhbf.mvp.queryAllTeamInfos;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllTeamInfosModel extends BaseModel {
    /**
     * The screens pass the team type and the search text, then pageNo and pageSize.
     */
    public void queryAllTeamInfos(String type, String name, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The search text is sent under the key name, not title as in the notice and project
        // queries.
        params.put("name", name);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_TEAM_INFOS, params, headers, callBack);
    }
}
