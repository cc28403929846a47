/*
 * Sets whether the current user has collected an item: infoId, infoType, isCollect and title go as
 * four parameters to UPDATE_COLLECTION_STATUS with request kind 1, under the user's token header.
 */
package io.dcloud.zhbf.mvp.updateCollectionStatus;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UpdateCollectionStatusModel extends BaseModel {
    public void updateCollectionStatus(String infoId, String infoType, String isCollect, String title, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", infoId);
        params.put("infoType", infoType);
        params.put("isCollect", isCollect);
        params.put("title", title);
        Map<String, String> headers = new HashMap<>();
        // getCurrentUser never returns null, so with no user stored this carries the token of the
        // empty user ConfigData makes.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_COLLECTION_STATUS, params, headers, callBack);
    }
}
