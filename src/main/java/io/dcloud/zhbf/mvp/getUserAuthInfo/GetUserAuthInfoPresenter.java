/*
 * Fetches the current user's auth record for a GetUserAuthInfoView. It shows a loading state and
 * calls GetUserAuthInfoModel, which supplies the user id itself. On reply it hides loading and
 * gives the view either the parsed result map or an error text.
 */
package io.dcloud.zhbf.mvp.getUserAuthInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetUserAuthInfoPresenter extends BasePresenter<GetUserAuthInfoView> {
    GetUserAuthInfoModel model = new GetUserAuthInfoModel();

    /**
     * No id is taken here because the model reads the user from ConfigData.
     */
    public void getUserAuthInfo(){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getUserAuthInfo(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject res = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // Success needs a status whose text is "1". For example,
                    // {"status":1,"result":{...}} passes, and the result object becomes one map.
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> authInfo = ResponseParse.parseMapData(res.getString("result"));
                        getView().getUserAuthInfoSuccess(authInfo);
                    } else {
                        if (res.get("msg") != null)
                            getView().showError(res.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errMsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
