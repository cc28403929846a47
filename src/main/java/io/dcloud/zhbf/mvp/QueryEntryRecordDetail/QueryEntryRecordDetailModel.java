/*
 * Builds a one-entry parameter map holding the record id, adds the current user's JWT as the
 * Authorization header, and submits the request, handing the raw response to the caller's
 * callback.
 */
package io.dcloud.zhbf.mvp.QueryEntryRecordDetail;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryEntryRecordDetailModel extends BaseModel {

    public void queryEntryRecordDetail(String recordId, IDataRequestCallBack callBack)
    {
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("recordId",recordId);

        Map<String, String> token_map = new HashMap<>();
        // If getCurrentUser() returns null this line throws, so no request is submitted.
        token_map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0,"https://www.backend.example/zhbf_api/entryInfo/queryEntryRecordDetail",map,token_map,callBack);
    }
}
