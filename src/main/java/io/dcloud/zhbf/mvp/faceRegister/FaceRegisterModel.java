/*
 * Sends a face registration request holding the userId and faceBase64Str values, with the current
 * user's token as the Authorization header.
 */
package io.dcloud.zhbf.mvp.faceRegister;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FaceRegisterModel extends BaseModel {

    public void faceRegister(String userId, String faceBase64Str, IDataRequestCallBack back) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("faceBase64Str", faceBase64Str);

        Map<String, String> headers = new HashMap<>();
        // A current user must already be set, since its token is read here; the userId parameter
        // comes from the caller, not from that user.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(1,"https://server.example/ZhbfOrder/app/faceRegister", params, headers, back,"");
    }

}
