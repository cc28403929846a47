/*
 * Fetches a community's staff configuration through MemberConfigModel and feeds the result to
 * MemberConfigView. A loading indicator is shown before the call and hidden once either callback
 * fires. A reply whose status is "1" has its result parsed into a list of maps; anything else
 * surfaces its msg, or the transport error, through showError.
 */
package io.dcloud.zhbf.mvp.memberConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class MemberConfigPresenter extends BasePresenter<MemberConfigView> {

	MemberConfigModel model = new MemberConfigModel();

	// 服务机构人员配置
	public void memberConfig(String communityId) {

		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}

		model.memberConfig(communityId, new IDataRequestCallBack() {

			@Override
			public void OnSuccessReturn(Object response) {
				try {
					JSONObject jo = JSON.parseObject(response.toString());
					getView().hideLoading();
					// A reply with a status other than "1" and no msg hides the indicator and
					// shows nothing else.
					if (jo.get("status") != null && jo.get("status").toString().equals("1")) {
						List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(jo.getString("result"));
						getView().memberConfigSuccess(list);
					} else {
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
