/*
 * Sends an authorized lookup of one entry record by id, with the id as the only parameter and the
 * current user's token as the Authorization header; results come back only through the callback.
 */
package io.dcloud.zhbf.mvp.queryEntryInfoById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据Id查看入驻信息
 */
public class QueryEntryInfoByIdModel extends BaseModel {

    //根据Id查看入驻信息
    public void queryEntryInfoById(String id, IDataRequestCallBack callBack) {
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("id",id);
        
        Map<String,String> postHead = new HashMap<String, String>();
        postHead.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.service.example/zhbf_api/entryInfo/queryEntryInfoById",map,postHead,callBack);
    }
}
