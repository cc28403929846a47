/*
 * Sends a paged query for the team list. The name, type, pageSize and pageNo strings go into the
 * body unchanged, and the current user's token from ConfigData goes into the Authorization header.
 */
package io.dcloud.zhbf.mvp.getUfTeamInfoList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetUfTeamInfoListModel extends BaseModel {
    /**
     * The paging values are passed as given, with no range or null check here.
     */
    public void getUfTeamInfoList(String name, String type, String pageSize, String pageNo, IDataRequestCallBack back){
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("name",name);
        dataMap.put("type",type);
        dataMap.put("pageSize",pageSize);
        dataMap.put("pageNo",pageNo);

        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getUfTeamInfoList" , dataMap, headMap, back);
    }
}
