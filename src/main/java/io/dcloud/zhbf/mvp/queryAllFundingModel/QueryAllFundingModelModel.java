/*
 * Sends a paged funding model query filtered by projectName, with the current user's JWT as the
 * Authorization header, through submitDataRequst and the caller's callback.
 */
package io.dcloud.zhbf.mvp.queryAllFundingModel;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllFundingModelModel extends BaseModel {
    //{{requestVarFun
    public void queryAllFundingModel(String projectName,String pageNo,String pageSize,IDataRequestCallBack callBack) {
        Map<String,Object> mapData= new HashMap<>();
        mapData.put("projectName",projectName);
        mapData.put("pageNo",pageNo);
        // Paging values are passed as strings exactly as the caller gives them.
        mapData.put("pageSize",pageSize);
        Map<String,String> headers=new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/zhbf_api/fundingModel/queryAllFundingModel", mapData,headers, callBack);
    }

    //}}requestVarFun
}
