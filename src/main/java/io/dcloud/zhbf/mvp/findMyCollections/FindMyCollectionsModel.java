/*
 * Requests the current user's collection list, sending an empty parameter map and only the
 * Authorization header, which is built from the signed-in user's JWT token.
 */
package io.dcloud.zhbf.mvp.findMyCollections;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindMyCollectionsModel extends BaseModel {
    /**
     * The user is the one the token names; no parameter is sent.
     */
    public void findMyCollections(IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // getCurrentUser() is read when the call is made, so the token sent belongs to whichever
        // user is signed in at that moment.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.FIND_MY_COLLECTIONS, params, headers, callBack);
    }
}
