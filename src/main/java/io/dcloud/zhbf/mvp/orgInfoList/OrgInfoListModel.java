/*
 * Requests one page of the company list, passing page size and page number as strings together
 * with the current user's JWT in the Authorization header.
 */
package io.dcloud.zhbf.mvp.orgInfoList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgInfoListModel extends BaseModel {

	//获取企业列表
	public void orgInfoList(String pageSize, String pageNo, IDataRequestCallBack callBack) {

		HashMap<String, Object> params = new HashMap<>();
		// Both paging values are forwarded as strings without range checks.
		params.put("pageSize", pageSize);
		params.put("pageNo", pageNo);

		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

		submitDataRequst(0, "https://www.service.example/zhbf_api/entryInfo/orgInfoList", params, headers, callBack);
	}
}
