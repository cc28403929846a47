/*
 * Loads one page of companies through OrgInfoListModel and hands the list to OrgInfoListView. The
 * loading indicator is shown before the request and hidden on either callback. Failures are
 * reported through showError only.
 */
package io.dcloud.zhbf.mvp.orgInfoList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class OrgInfoListPresenter extends BasePresenter<OrgInfoListView> {

	OrgInfoListModel model = new OrgInfoListModel();

	// 获取企业列表
	public void orgInfoList(String pageSize, String pageNo) {

		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}

		model.orgInfoList(pageSize, pageNo, new IDataRequestCallBack() {

			@Override
			public void OnSuccessReturn(Object response) {
				try {
					JSONObject jo = JSON.parseObject(response.toString());
					getView().hideLoading();
					if (jo.get("status") != null && jo.get("status").toString().equals("1")) {
						ExtendMap<String, Object> map = ResponseParse.parseMapData(jo.getString("result"));
						// The company list is nested: result is parsed as a map first, then its
						// companies field is parsed as a list, so
						// {"result":{"companies":[{...},{...}]}} yields two maps.
						List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(map.getString("companies"));
						getView().orgInfoListSuccess(list);
					} else {
						// Without a msg, a failed reply only hides the indicator.
						if (jo.get("msg") != null) {
							getView().showError(jo.get("msg").toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void OnErrorReturn(Object error) {
				try {
					getView().hideLoading();
					getView().showError(error.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

}
