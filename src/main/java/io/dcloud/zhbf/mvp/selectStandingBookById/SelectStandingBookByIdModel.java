/*
 * Requests one standing-book record by id. The id is sent as the single "id" param, and the
 * current user's JWT goes in the Authorization header.
 */
package io.dcloud.zhbf.mvp.selectStandingBookById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class SelectStandingBookByIdModel extends BaseModel {
    public void selectStandingBookById(String id, IDataRequestCallBack callback)  {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Request type 0 is used here, where the return-order and save-auth models pass 1.
        submitDataRequst(0, "https://www.service.example/zhbf_api/standingBook/selectStandingBookById", params,headers, callback);
    }
}
