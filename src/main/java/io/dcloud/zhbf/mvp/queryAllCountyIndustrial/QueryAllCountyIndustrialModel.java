/*
 * Builds the request for one page of county industry rows: the county name and paging values go
 * into a parameter map, and the current user's JWT goes into the Authorization header, before both
 * are passed with the caller's callback to submitDataRequst.
 */
package io.dcloud.zhbf.mvp.queryAllCountyIndustrial;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 全县产业列表
 */

public class QueryAllCountyIndustrialModel  extends BaseModel {

    public void queryAllCountyIndustrial(String countyName, String pageNo, String pageSize, IDataRequestCallBack iDataRequestCallBack) {
        HashMap<String, Object> postParams = new HashMap<>(); //请求参数
        postParams.put("countyName", countyName);
        postParams.put("pageNo", pageNo);
        postParams.put("pageSize", pageSize);

        Map<String, String> postHeaders = new HashMap<>(); //请求头
        // The token is read again on every call, so the header always matches whoever is logged in
        // at that moment.
        postHeaders.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,
                "https://www.backend.example/zhbf_api/countyIndustrial/queryAllCountyIndustrial",
                postParams,
                postHeaders,
                iDataRequestCallBack);
    }
}
