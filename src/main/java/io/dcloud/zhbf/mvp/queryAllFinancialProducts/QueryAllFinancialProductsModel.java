/*
 * Sends a paged financial products query filtered by exploitingEntity. The current user's JWT goes
 * in the Authorization header, and the request goes out through submitDataRequst with the caller's
 * callback.
 */
package io.dcloud.zhbf.mvp.queryAllFinancialProducts;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllFinancialProductsModel extends BaseModel {
    //{{requestVarFun
    public void queryAllFinancialProducts(String exploitingEntity,String pageNo,String pageSize,IDataRequestCallBack callBack) {
        Map<String,Object> mapData= new HashMap<>();
        // The filter goes under the key exploitingEntity; the other query models shown send title
        // or projectName in this position.
        mapData.put("exploitingEntity",exploitingEntity);
        mapData.put("pageNo",pageNo);
        mapData.put("pageSize",pageSize);
        Map<String,String> headers=new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/zhbf_api/financialProducts/queryAllFinancialProducts", mapData,headers, callBack);
    }

    //}}requestVarFun
}
