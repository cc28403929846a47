/*
 * Sends a company list request with orgName as its only parameter and hands the raw reply to the
 * caller's callback.
 */
package io.dcloud.zhbf.mvp.orgList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgListModel  extends BaseModel {
    /**
     * 公司列表
     * @param orgName
     * @param back
     */
    public void orgList(String orgName,IDataRequestCallBack back){
        HashMap<String,Object> params = new HashMap<>();
        params.put("orgName",orgName);
        Map<String, String> headers = new HashMap<>();
        // The token is read on each call, so every request carries whichever user is current at
        // that moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.zhbf.example/zhbf_api/report/orgList", params,headers,back);
    }
}
