/*
 * Submits repair-request parameters to the repair endpoint under the current user's JWT and
 * reports the reply to the callback.
 */
package io.dcloud.zhbf.mvp.addRepair;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddRepairModel extends BaseModel {
    /**
     * 维修申请提交
     *
     */
    public void addRepair(HashMap<String, Object> params, IDataRequestCallBack back) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The trailing "raw" argument goes to the base request method; the order-usage model's
        // five-argument call has no such argument.
        this.submitDataRequst(1, "https://www.service.example/zhbf_api/repair/addRepair", params, headers,back,"raw");
    }
}
