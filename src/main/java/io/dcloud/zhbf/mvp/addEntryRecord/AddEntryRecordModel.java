/*
 * Posts an entry-record form map to the addEntryRecord endpoint, with the current user's JWT as
 * the Authorization header, and reports the outcome through the given callback.
 */
package io.dcloud.zhbf.mvp.addEntryRecord;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddEntryRecordModel extends BaseModel {


    public void addEntryRecord(HashMap<String, Object> hashMap, IDataRequestCallBack callBack) {
        Map<String, String> headers_user = new HashMap<>();
        // If no current user is set, the null dereference here throws before the request is made.
        headers_user.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/zhbf_api/entryInfo/addEntryRecord",
            hashMap, headers_user, callBack, "raw");
    }
}
