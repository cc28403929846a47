/*
 * Requests examine data for the current user, sending that user's id as userId and its token as
 * the Authorization header.
 */
package io.dcloud.zhbf.mvp.getExamineByUserid;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetExamineByUseridModel extends BaseModel {

    public void getExamineByUserid(IDataRequestCallBack back) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", ConfigData.getCurrentUser().getUserId());

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Only a path is given here, unlike the full URLs of the sibling models, and 0 is passed
        // first as in the appid lookup.
        this.submitDataRequst(0, "/examine/getExamineByUserid", params, headers, back);
    }

}
