/*
 * Builds the request for one page of demand information filtered by title, putting title, pageNo
 * and pageSize in the parameters and the current user's JWT in the Authorization header, then
 * submits it with the caller's callback.
 */
package io.dcloud.zhbf.mvp.queryAllDemandInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllDemandInformationModel extends BaseModel {

    public void queryAllDemandInformation(String title, String pageNo, String pageSize, IDataRequestCallBack iDataRequestCallBack) {
        HashMap<String, Object> postParams = new HashMap<>(); //请求参数
        postParams.put("title", title);
        postParams.put("pageNo", pageNo);
        postParams.put("pageSize", pageSize);

        Map<String, String> postHeaders = new HashMap<>(); //请求头
        // The token is fetched at call time rather than kept, so each request carries the token of
        // the user logged in when it is made.
        postHeaders.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,
                "https://www.backend.example/zhbf_api/intelligentManufacturing/demandInformation/queryAllDemandInformation",
                postParams,
                postHeaders,
                iDataRequestCallBack);
    }
}
