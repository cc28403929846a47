/*
 * Builds the request for one serial number by putting the current user's id and the serial number
 * into the body and the current user's JWT into the Authorization header, then hands both to the
 * inherited submitDataRequst.
 */
package io.dcloud.zhbf.mvp.getWxPayInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetWxPayInfoModel extends BaseModel {

    public void getWxPayInfo(String serialNumber, IDataRequestCallBack cb) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", ConfigData.getCurrentUser().getUserId());
        map.put("serialNumber", serialNumber);

        Map<String, String> headers = new HashMap<>();
        // User id and token are read from ConfigData on every call, so a later call uses whoever
        // is current at that moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://api.example/ZhbfOrder/app/getWxPayInfo", map, headers, cb);

    }

}
