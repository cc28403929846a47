/*
 * Sends an authorized lookup for one record of the enterprise need database by id; the reply or
 * error reaches the caller only through the callback passed in, since the method itself returns
 * nothing.
 */
package io.dcloud.zhbf.mvp.queryEnterpriseNeedDatabaseById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据ID查询企业需求详情
 */
public class QueryEnterpriseNeedDatabaseByIdModel extends BaseModel {

    //根据ID查询企业需求详情
    public void queryEnterpriseNeedDatabaseById(String id, IDataRequestCallBack callBack) {
        HashMap<String,Object> map = new HashMap<String,Object>();
        // The id goes in unchanged as the single request parameter.
        map.put("id",id);
        
        Map<String,String> postHead = new HashMap<String, String>();
        postHead.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/zhbf_api/enterpriseNeedDatabase/queryEnterpriseNeedDatabaseById" ,map,postHead,callBack);
    }
}
