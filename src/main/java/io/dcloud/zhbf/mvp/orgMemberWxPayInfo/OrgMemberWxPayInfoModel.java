/*
 * Submits caller-built payment parameters with the current user's JWT token in the Authorization
 * header and forwards the reply to the callback.
 */
package io.dcloud.zhbf.mvp.orgMemberWxPayInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgMemberWxPayInfoModel extends BaseModel {
    /**
     * 获取微信支付信息
     * @param params
     * @param back
     */
    public void orgMemberWxPayInfo(HashMap<String,Object> params, IDataRequestCallBack back){
        Map<String, String> headers = new HashMap<>();
        // The token is fetched on every call rather than cached in the model.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1,"https://www.zhbf.example/zhbf_api/payment/orgMemberWxPayInfo", params,headers,back,"");
    }
}
