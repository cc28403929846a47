/*
 * Sends userLogo as the only parameter to UPDATE_HEAD_IMG with request kind 1 and the current
 * user's token header; Update_headImgPresenter turns the reply into success or error on its view.
 */
package io.dcloud.zhbf.mvp.update_headImg;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Update_headImgModel extends BaseModel {
    public void update_headImg(String userLogo, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userLogo", userLogo);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_HEAD_IMG, params, headers, callBack);
    }
}
