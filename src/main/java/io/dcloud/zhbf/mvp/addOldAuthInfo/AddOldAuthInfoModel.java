/*
 * Builds an authentication submission for the current user from the user's id and the given ID
 * card image, phone and face id. It posts the submission with the user's JWT as Authorization.
 */
package io.dcloud.zhbf.mvp.addOldAuthInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddOldAuthInfoModel extends BaseModel {

    /**
     * 提交认证信息
     */
    public void addOldAuthInfo(String idcardImg, String phone,String faceId, IDataRequestCallBack dataRequstCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The current user is read here and again for the header, so a signed-in user must exist
        // before this is called or the call throws.
        params.put("userId",ConfigData.getCurrentUser().getUserId());
        params.put("idcardImg", idcardImg);
        params.put("phone",phone);
        params.put("faceId",faceId);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://service.example/ZhbfOrder/app/addOldAuthInfo", params, header, dataRequstCallBack);
    }
}
