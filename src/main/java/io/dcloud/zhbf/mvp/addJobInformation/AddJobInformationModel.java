/*
 * Sends a job-information form to the server for the current user, attaching the user's JWT as the
 * Authorization header and passing the result to the given callback.
 */
package io.dcloud.zhbf.mvp.addJobInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddJobInformationModel extends BaseModel {
    public void addJobInformation(HashMap<String, Object> paramsMap, IDataRequestCallBack callback) {
        Map<String, String> headMap = new HashMap<>();
        // getCurrentUser() must not return null here, or the token lookup throws before any
        // request is sent.
        headMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        /*
        向后台发送请求：
        1. 请求映射路径
        2. 请求参数
        3. 附加的头部信息
        4. 回调
        */
        submitDataRequst(1, "https://www.service-host.example/zhbf_api/formSubmission/addJobInformation", paramsMap, headMap, callback, "");
    }
}
