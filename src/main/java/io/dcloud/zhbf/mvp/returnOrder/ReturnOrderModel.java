package io.dcloud.zhbf.mvp.returnOrder;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts params unchanged; the Authorization header carries the JWT of the user current at call
 * time.
 */
public class ReturnOrderModel extends BaseModel {
    public void returnOrder(HashMap<String, Object> params, IDataRequestCallBack callback)  {

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/zhbf_api/entryInfo/returnOrder", params,headers, callback);
    }
}
