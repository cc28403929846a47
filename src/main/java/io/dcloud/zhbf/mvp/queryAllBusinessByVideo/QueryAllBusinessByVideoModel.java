/*
 * Builds the corporate video query request. Enterprise name, page number and page size go into a
 * parameter map, and the current user's JWT goes into an Authorization header. Both are passed
 * with the callback to BaseModel's submitDataRequst. The user from ConfigData is dereferenced, so
 * a current user must be set before calling.
 */
package io.dcloud.zhbf.mvp.queryAllBusinessByVideo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllBusinessByVideoModel extends BaseModel {

    public void queryAllBusinessByVideo(String entName, String pageNo, String pageSize, IDataRequestCallBack dataCallback) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> reqrs = new HashMap<>();
        reqrs.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.server.example/zhbf_api/corporateVideo/queryAllCorporateVideo", map, reqrs, dataCallback);
    }
}
