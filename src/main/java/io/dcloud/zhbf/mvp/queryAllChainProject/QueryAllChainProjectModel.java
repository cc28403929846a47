/*
 * Requests one page of chain projects filtered by title and industry;
 * QueryAllChainProjectPresenter calls it and unwraps the paged reply.
 */
package io.dcloud.zhbf.mvp.queryAllChainProject;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllChainProjectModel extends BaseModel {
    public void queryAllChainProject(String title, String industryId, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The two filters and the paging values are sent as given, with no defaults filled in for
        // null or empty strings.
        params.put("title", title);
        params.put("industryId", industryId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_CHAIN_PROJECT, params, headers, callBack);
    }
}
