/*
 * Loads the current user's info through GetUserInfoModel and reports to a GetUserInfoView. Loading
 * is shown before the request and hidden in both callbacks. A status 1 reply has its result parsed
 * into an ExtendMap for the view. Other replies show msg if it is present, and transport errors
 * show the error object's text.
 */
package io.dcloud.zhbf.mvp.getUserInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetUserInfoPresenter extends BasePresenter<GetUserInfoView> {

    GetUserInfoModel model = new GetUserInfoModel();

    public void getUserInfo() {
        try {
            // Printed and ignored on failure, so the request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.getUserInfo(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {

                    // Parsing comes before hideLoading, so a reply that is not valid JSON throws
                    // before loading is hidden and ends in the catch below.
                    JSONObject jsonObject = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    //获取用户成功
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> returnData = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().getUserInfoSuccess(returnData);
                    } else if (jsonObject.get("msg") != null) {
                        // A failed reply without msg hides loading but gives the view no error.
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object object) {
                try {
                    getView().hideLoading();
                    getView().showError(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
