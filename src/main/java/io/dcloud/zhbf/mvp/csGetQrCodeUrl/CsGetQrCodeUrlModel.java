/*
 * Posts the caller's parameters unchanged to the QR code endpoint, with the current user's token
 * as the Authorization header.
 */
package io.dcloud.zhbf.mvp.csGetQrCodeUrl;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class CsGetQrCodeUrlModel extends BaseModel {

    public void csGetQrCodeUrl(HashMap<String,Object> params, IDataRequestCallBack back) {

        Map<String, String> headers = new HashMap<>();
        // A current user must already be set, since its token is read here.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(1,"https://server.example/ZhbfOrder/app/csGetQrCodeUrl", params, headers, back,"");
    }

}
