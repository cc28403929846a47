/*
 * Sends a feedback form map to the pubClass addFeedback endpoint, authorising the request with the
 * current user's JWT, and passes the reply or error to the callback.
 */
package io.dcloud.zhbf.mvp.addFeedback;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddFeedbackModel extends BaseModel {


    public void addFeedback(HashMap<String, Object> hashMap, IDataRequestCallBack callBack) {
        Map<String, String> headers_user = new HashMap<>();
        // The token lookup happens at call time; a null current user throws here and no callback
        // follows.
        headers_user.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://www.service.example/zhbf_api/pubClass/addFeedback",
                hashMap, headers_user, callBack, "raw");
    }
}
