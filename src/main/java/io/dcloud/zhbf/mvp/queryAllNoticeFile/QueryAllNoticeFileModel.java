/*
 * Builds the request for a paged notice-file search: title, pageNo and pageSize go into the
 * parameters as given, and the current user's JWT goes into the Authorization header before
 * submitDataRequst sends it with the caller's callback.
 */
package io.dcloud.zhbf.mvp.queryAllNoticeFile;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllNoticeFileModel extends BaseModel {
    public void queryAllNoticeFile(String title, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_NOTICE_FILE, params, headers, callBack);
    }
}
