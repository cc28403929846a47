/*
 * Sends withdrawal-request parameters to the withdraw endpoint with the current user's JWT as
 * authorization and passes the reply to the callback.
 */
package io.dcloud.zhbf.mvp.addWithdraw;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddWithdrawModel extends BaseModel {
    /**
     * 申请提现
     *
     */
    public void addWithdraw(HashMap<String, Object> params, IDataRequestCallBack back) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Like the repair model, this passes "raw" as the trailing argument to the base request
        // method.
        this.submitDataRequst(1, "https://www.service.example/zhbf_api/withdraw/addWithdraw", params, headers,back,"raw");
    }
}
