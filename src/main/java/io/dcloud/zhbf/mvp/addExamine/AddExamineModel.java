/*
 * Sends an examination request for the signed-in user. The request carries that user's JWT as the
 * Authorization header, and the server's reply goes to the caller's callback.
 */
package io.dcloud.zhbf.mvp.addExamine;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddExamineModel extends BaseModel {

    /**
     * 进行体检
     * @param params (jsonParam)
     */
    public void addExamine(HashMap<String,Object> params,IDataRequestCallBack dataRequstCallBack)
    {
        Map<String,String> header = new HashMap<>();
        header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // Unlike the sibling models, this one uses a relative path and passes "raw" as the last
        // argument.
        submitDataRequst(1, "/examine/addExamine", params, header, dataRequstCallBack, "raw");
    }
}
