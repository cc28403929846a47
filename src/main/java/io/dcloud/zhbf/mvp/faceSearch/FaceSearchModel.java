/*
 * Sends a face search request carrying only faceBase64Str, authorised by the current user's token
 * in the Authorization header.
 */
package io.dcloud.zhbf.mvp.faceSearch;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FaceSearchModel extends BaseModel {

    public void faceSearch(String faceBase64Str, IDataRequestCallBack back) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("faceBase64Str", faceBase64Str);

        Map<String, String> headers = new HashMap<>();
        // Needs a current user to be set, since its token is read here.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(1,"https://server.example/ZhbfOrder/app/faceSearch", params, headers, back,"");
    }

}
