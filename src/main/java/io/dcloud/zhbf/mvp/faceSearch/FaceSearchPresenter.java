/*
 * Runs face search for the view: it shows loading, hands faceBase64Str to the model, and in the
 * callback hides loading, then reports success or an error. Unlike the sibling presenters, success
 * carries the response's msg field, not result.
 */
package io.dcloud.zhbf.mvp.faceSearch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class FaceSearchPresenter extends BasePresenter<FaceSearchView> {
	FaceSearchModel model = new FaceSearchModel();

	public FaceSearchPresenter() {

	}

	public void faceSearch(String faceBase64Str) {
		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.faceSearch(faceBase64Str, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object response) {
				try {
					JSONObject o = JSON.parseObject(response.toString());
					getView().hideLoading();
					if (o
                            .get("status") != null
                            && o.get("status").toString()
                            .equals("1")) {
						// The same msg field feeds both branches, so the view gets it either as a
						// success message or through showError, chosen by status alone.
						String msg = o.getString("msg");
						getView().faceSearchSuccess(msg);
					} else {
						if (o.get("msg") != null) {
							getView()
									.showError(
											o.get("msg")
                                                    .toString());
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
