/*
 * Builds an empty parameter map and submits the getUserEntServiceCount request without headers.
 * The caller's callback goes straight to the shared submit method.
 */
package io.dcloud.zhbf.mvp.getUserEntServiceCount;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;
import java.util.Map;

public class GetUserEntServiceCountModel extends BaseModel {


    public void getUserEntServiceCount(IDataRequestCallBack requestCallBack) {

        Map<String, Object> params = new HashMap<>();

        submitDataRequst(0, "https://www.api-host.example/zhbf_api/pubClass/getUserEntServiceCount", params, null, requestCallBack);
    }
}
