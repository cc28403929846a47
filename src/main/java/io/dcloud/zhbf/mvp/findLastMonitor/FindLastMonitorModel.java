/*
 * Requests the latest monitoring record for one enterprise id, sending the id as a parameter with
 * the current user's JWT in the Authorization header.
 */
package io.dcloud.zhbf.mvp.findLastMonitor;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindLastMonitorModel extends BaseModel {
    /**
     * 获取最新监控信息
     *
     *
     * @param entId         企业ID
     * @param callBack         回调函数
     */
    public void findLastMonitor( String entId, final IDataRequestCallBack callBack) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("entId", entId);

        Map<String, String> headers = new HashMap<>();
        // The token is read from ConfigData on every call, so it follows the user who is current
        // at that moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        this.submitDataRequst(0, "https://service.example/zhbf_api/monitor/findLastMonitor",
                mapParam, headers, callBack);
    }
}
