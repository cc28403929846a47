package io.dcloud.zhbf.mvp.getEntryPayInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetEntryPayInfoModel extends BaseModel {
    /**
     * Asks for the WeChat pay parameters of an unpaid order: its serial number, its amount and
     * the pay type (the screens send "1").
     */
    public void getEntryPayInfo(String serialNo, String totalAmount, String payType, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serialNo", serialNo);
        params.put("totalAmount", totalAmount);
        params.put("payType", payType);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.GET_ENTRY_PAY_INFO, params, headers, callBack, "");
    }
}
