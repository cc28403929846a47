/*
 * Sends the same order-record request as QueryEntryRecordModel, to the same QUERY_ENTRY_RECORD
 * constant, except that the status filter travels under the key status instead of orderStatus.
 */
package io.dcloud.zhbf.mvp.queryEntryRecord2;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryEntryRecordModel2 extends BaseModel {
    public void queryEntryRecord(String orderType, String status, String pageNo, String pageSize, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderType", orderType);
        params.put("status", status);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The token is read when this method runs, so each call uses the current user at that
        // moment.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ENTRY_RECORD, params, headers, callBack);
    }
}
