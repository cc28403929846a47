/*
 * Requests the signed-in user's head image with no parameters. The only request data is the
 * Authorization header carrying the current user's JWT token, so the reply depends on who is
 * signed in.
 */
package io.dcloud.zhbf.mvp.getHeadImg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetHeadImgModel extends BaseModel {
    public void getHeadImg(IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.GET_HEAD_IMG, params, headers, callBack);
    }
}
