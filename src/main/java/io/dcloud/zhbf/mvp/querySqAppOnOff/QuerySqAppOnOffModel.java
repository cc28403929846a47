/*
 * Sends one app name to an absolute querySqAppOnOff endpoint, with the current user's JWT as
 * Authorization, through the inherited submitDataRequst.
 */
package io.dcloud.zhbf.mvp.querySqAppOnOff;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QuerySqAppOnOffModel extends BaseModel {

    public void querySqAppOnOff(String appName, IDataRequestCallBack cb) {

        HashMap<String, Object> map = new HashMap<>();
        // appName is the only body field. Unlike the pay-info model, no user id is sent.
        map.put("appName", appName);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://api.example/bms/appVer/querySqAppOnOff", map, headers, cb);

    }

}
