/*
 * Fetches express delivery details for one storage registration record, sending the record id as a
 * parameter with the current user's JWT in the Authorization header.
 */
package io.dcloud.zhbf.mvp.expressInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ExpressInfoModel extends BaseModel {
    /**
     * 获取快递信息
     *
     * @param recordId         入库登记id
     * @param callBack         回调函数
     */
    public void expressInfo(String recordId, final IDataRequestCallBack callBack) {
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("recordId", recordId);

        Map<String, String> headers = new HashMap<>();
        // The token is taken from ConfigData on each call, so it follows the user who is current
        // at that time.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        this.submitDataRequst(0, "https://service.example/zhbf_api/entryInfo/expressInfo",
                mapParam, headers, callBack);
    }
}
