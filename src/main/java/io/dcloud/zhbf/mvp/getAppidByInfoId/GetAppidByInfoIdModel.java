/*
 * Sends infoId as the only parameter to the getAppidByInfoId endpoint, with the current user's
 * token as the Authorization header.
 */
package io.dcloud.zhbf.mvp.getAppidByInfoId;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetAppidByInfoIdModel extends BaseModel {

    public void getAppidByInfoId(String infoId, IDataRequestCallBack back) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", infoId);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Unlike the app endpoints, this passes 0 as the first argument and uses the five-argument
        // form of submitDataRequst.
        this.submitDataRequst(0, "https://server.example/ZhbfOrder/vote/getAppidByInfoId", params, headers, back);
    }

}
