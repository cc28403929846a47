/*
 * Requests one page of investment news filtered by title and industry. The page number and size
 * are sent as strings, and the current user's JWT token goes in the Authorization header.
 */
package io.dcloud.zhbf.mvp.queryAllInvestmentNewsById_101;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllInvestmentNewsById_101Model extends BaseModel {
    public void queryAllInvestmentNewsById_101(String title, String industryId, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // Each argument becomes a parameter of the same name. None is checked or defaulted, so
        // empty strings go out as they are.
        params.put("title", title);
        params.put("industryId", industryId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_INVESTMENT_NEWS_BY_ID_101, params, headers, callBack);
    }
}
