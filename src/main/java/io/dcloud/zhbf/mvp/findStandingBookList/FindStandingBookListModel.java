/*
 * Requests the standing-book list for one industry. industryId is the only parameter, and the
 * current user's JWT token goes in the Authorization header.
 */
package io.dcloud.zhbf.mvp.findStandingBookList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindStandingBookListModel extends BaseModel {
    public void findStandingBookList(String industryId, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is put as given; a null industryId still creates the key, with a null value.
        params.put("industryId", industryId);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.FIND_STANDING_BOOK_LIST, params, headers, callBack);
    }
}
