/*
 * Requests the organization's member information with no parameters. The caller's identity travels
 * only in the Authorization header, taken from the current user's JWT token at call time.
 */
package io.dcloud.zhbf.mvp.orgMemberInfo;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgMemberInfoModel extends BaseModel {
    public void orgMemberInfo(IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.ORG_MEMBER_INFO, params, headers, callBack);
    }
}
