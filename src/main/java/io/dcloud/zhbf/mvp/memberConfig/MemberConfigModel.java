/*
 * Builds the request for a community's service-organisation staff configuration, sending the
 * community id as the only parameter and the current user's JWT as the Authorization header.
 */
package io.dcloud.zhbf.mvp.memberConfig;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class MemberConfigModel extends BaseModel {

	//服务机构人员配置
	public void memberConfig(String communityId, IDataRequestCallBack callBack) {

		HashMap<String, Object> params = new HashMap<>();
		params.put("communityId", communityId);

		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

		submitDataRequst(0, "https://www.service.example/zhbf_api/serviceOrg/memberConfig", params, headers, callBack);

	}
}
