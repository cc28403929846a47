/*
 * Builds and sends the authorized request that looks up one enterprise demand record by id,
 * handing the caller's callback straight to the base request method so the reply goes back through
 * it.
 */
package io.dcloud.zhbf.mvp.queryEnterpriseDemandsById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据ID查询企业需求
 */
public class QueryEnterpriseDemandsByIdModel extends BaseModel {

    //根据ID查询企业需求
    public void queryEnterpriseDemandsById(String id, IDataRequestCallBack callBack) {
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("id",id);
        
        Map<String,String> postHead = new HashMap<String, String>();
        // The token is read from the current user on every call, so each request carries whatever
        // token is current at that moment.
        postHead.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/zhbf_api/enterprisedemands/queryEnterpriseDemandsById",map,postHead,callBack);
    }
}
