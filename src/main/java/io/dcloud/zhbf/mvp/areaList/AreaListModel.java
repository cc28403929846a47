/*
 * Requests the areas of one community: the id goes out as the communityId parameter, the current
 * user's JWT goes in the Authorization header, and the reply is handed to the caller's callback,
 * unparsed.
 */
package io.dcloud.zhbf.mvp.areaList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AreaListModel extends BaseModel {
    public void areaList(String communityId, IDataRequestCallBack callBack){
        HashMap<String, Object> map = new HashMap();
        map.put("communityId", communityId);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.app-server.example/zhbf_api/user/areaList", map, headers, callBack);
    }
}
