/*
 * Requests the buildings in one area, passing the id as the areaId parameter and the current
 * user's JWT as the Authorization header, and hands the raw reply to the caller's callback.
 */
package io.dcloud.zhbf.mvp.buildingList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class BuildingListModel extends BaseModel {
    public void buildingList(String areaId, IDataRequestCallBack callBack){
        HashMap<String, Object> map = new HashMap();
        map.put("areaId", areaId);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.app-server.example/zhbf_api/user/buildingList", map, headers, callBack);
    }
}
