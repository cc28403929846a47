/*
 * Builds the request for one team's details: the id goes into the body map, the current user's
 * token goes into the Authorization header, and the callback is passed on to submitDataRequst.
 */
package io.dcloud.zhbf.mvp.getUfTeamInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetUfTeamInfoModel extends BaseModel {
    public void getUfTeamInfo(String id, IDataRequestCallBack back){
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("id",id);

        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getUfTeamInfo" , dataMap, headMap, back);
    }
}
