/*
 * Packs the title filter and paging values into request data, adds the current user's JWT as an
 * Authorization header and hands both to the base model's submitDataRequst with the caller's
 * callback.
 */
package io.dcloud.zhbf.mvp.queryAllEnterpriseNeedDatabase;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllEnterpriseNeedDatabaseModel extends BaseModel {
    //{{requestVarFun
    public void queryAllEnterpriseNeedDatabase(String title,String pageNo,String pageSize,IDataRequestCallBack callBack) {
        Map<String,Object> mapData= new HashMap<>();
        mapData.put("title",title);
        mapData.put("pageNo",pageNo);
        mapData.put("pageSize",pageSize);
        Map<String,String> headers=new HashMap<>();
        // The token is read from the current user on every call, so each request carries whichever
        // token is set at that moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/zhbf_api/enterpriseNeedDatabase/queryAllEnterpriseNeedDatabase", mapData,headers, callBack);
    }

    //}}requestVarFun
}
