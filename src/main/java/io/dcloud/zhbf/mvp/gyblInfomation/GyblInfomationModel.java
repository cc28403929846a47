/*
 * Submits the gyblInfomation request with empty parameters and no headers. The caller's callback
 * goes to the shared submit method.
 */
package io.dcloud.zhbf.mvp.gyblInfomation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;
import java.util.Map;

public class GyblInfomationModel extends BaseModel {


    public void gyblInfomation(IDataRequestCallBack requestCallBack) {

        Map<String, Object> params = new HashMap<>();

        submitDataRequst(0, "https://www.api-host.example/zhbf_api/pubClass/gyblInfomation", params, null, requestCallBack);
    }
}
