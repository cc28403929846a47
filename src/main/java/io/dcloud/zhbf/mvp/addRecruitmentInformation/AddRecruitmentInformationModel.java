/*
 * Sends recruitment-information form parameters to their endpoint and hands the reply to the
 * callback. The current user's JWT goes in the Authorization header.
 */
package io.dcloud.zhbf.mvp.addRecruitmentInformation;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddRecruitmentInformationModel extends BaseModel {
    /**
     * 招聘信息添加
     *
     */
    public void addRecruitmentInformation(HashMap<String, Object> params, IDataRequestCallBack back) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // This uses the overload with a trailing argument and passes an empty string in it, where
        // the repair and withdraw models pass "raw".
        this.submitDataRequst(1, "https://www.service.example/zhbf_api/formSubmission/addRecruitmentInformation", params, headers,back,"");
    }
}
