/*
 * Posts a new monitor record for the current user, sending the parameter map with the user's JWT
 * in the Authorization header.
 */
package io.dcloud.zhbf.mvp.addMonitor;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddMonitorModel extends BaseModel {

    public void addMonitor(HashMap<String, Object> paramsMap, IDataRequestCallBack callback) {
        Map<String, String> headMap = new HashMap<>();
        // Requires a current user in ConfigData; a null user makes this throw before the request.
        headMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        /*
        向后台发送请求：
        1. 请求映射路径
        2. 请求参数
        3. 附加的头部信息
        4. 回调
        */
        submitDataRequst(1, "https://www.service-host.example/zhbf_api/monitor/addMonitor_101", paramsMap, headMap, callback, "raw");
    }
}
