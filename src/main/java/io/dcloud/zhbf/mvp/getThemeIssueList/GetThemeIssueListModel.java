/*
 * Requests one page of issues for a theme, sending the theme id, page number and page size as
 * strings and the current user's JWT in the Authorization header. The paging values are passed
 * through exactly as given.
 */
package io.dcloud.zhbf.mvp.getThemeIssueList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetThemeIssueListModel extends BaseModel {
    public void getThemeIssueList(String themeId, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("themeId", themeId);
        requestParams.put("pageNo", pageNo);
        requestParams.put("pageSize", pageSize);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://zhbf-server.example/ZhbfOrder/uf/getThemeIssueList", requestParams, headerMap, callBack);
    }
}
