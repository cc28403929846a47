/*
 * Posts a caller-built map to publish a theme for the signed-in user. It attaches that user's JWT
 * as Authorization and reports the reply through the given callback.
 */
package io.dcloud.zhbf.mvp.addThemeIssue;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddThemeIssueModel extends BaseModel {

    /**
     * 发布主题
     */
    public void addThemeIssue(HashMap<String, Object> params, IDataRequestCallBack dataRequstCallBack) {
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://service.example/ZhbfOrder/uf/addThemeIssue", params, header, dataRequstCallBack,"");
    }
}
