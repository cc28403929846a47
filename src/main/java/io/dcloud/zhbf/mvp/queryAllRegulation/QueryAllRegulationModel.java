/*
 * Sends a paged list request filtered by title through the base model's request method, with the
 * current user's token as the Authorization header. The callback gets the raw result.
 */
package io.dcloud.zhbf.mvp.queryAllRegulation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllRegulationModel extends BaseModel {
    public void queryAllRegulation(String title, String pageNo, String pageSize, IDataRequestCallBack requestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        // The current user is dereferenced directly, so one must be set before this call.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.backend.example/zhbf_api/regulation/queryAllRegulation", params, headers, requestCallBack);

    }
}
