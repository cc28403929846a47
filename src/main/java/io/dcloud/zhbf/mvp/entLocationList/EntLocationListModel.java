/*
 * Requests the enterprise location list, sending a sign and a timestamp as parameters, and returns
 * the raw reply through the callback.
 */
package io.dcloud.zhbf.mvp.entLocationList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class EntLocationListModel extends BaseModel {
    /**
     * 获取企业位置列表
     *
     * @param sign      加密字符串
     * @param timeStamp 时间戳
     * @param callBack  回调函数
     */
    public void entLocationList(
            String sign, String timeStamp,
            final IDataRequestCallBack callBack) {
        // The caller supplies sign and timeStamp already computed. This method adds no other
        // parameters and sends no user token with the request.
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("sign", sign);
        mapParam.put("timeStamp", timeStamp);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // 请求不带请求头
        this.submitDataRequst(0, "https://service.example/zhbf_api/business/entLocationList",
                mapParam, null, callBack);
    }
}
