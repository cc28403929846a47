/*
 * Builds the parameters for a paged list filtered by title and industry id. It sends them through
 * the base model's request method with the current user's token as the Authorization header. The
 * raw response, or the error, goes straight to the given callback.
 */
package io.dcloud.zhbf.mvp.queryAllReferenceInfo101;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllReferenceInfo101Model extends BaseModel {
    public void queryAllReferenceInfo(String title,String industryId, String pageNo, String pageSize, IDataRequestCallBack requestCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("industryId", industryId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        Map<String, String> headers = new HashMap<>();
        // getCurrentUser() is dereferenced without a check, so a current user must already be set
        // when this is called.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, "https://www.backend.example/zhbf_api/referenceInfo/queryAllReferenceInfo_101", params, headers, requestCallBack);

    }
}
