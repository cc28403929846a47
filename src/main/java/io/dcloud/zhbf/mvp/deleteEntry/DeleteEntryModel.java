/*
 * Builds a one-entry parameter map and an Authorization header from the current user's token, then
 * hands both, with the callback, to BaseModel's submitDataRequst.
 */
package io.dcloud.zhbf.mvp.deleteEntry;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DeleteEntryModel extends BaseModel {
    /**
     * Deletes the entry record; the record id goes out as recordId, as CancelEntryModel sends it.
     */
    public void deleteEntry(String recordId, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Mode 1 with no "raw" argument, unlike the deal models.
        submitDataRequst(1, AppConfig.UrlMethod.DELETE_ENTRY, params, headers, callBack);
    }
}
