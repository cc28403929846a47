/*
 * Requests the user's enterprise service count through GetUserEntServiceCountModel and reports to
 * a GetUserEntServiceCountView. Loading is shown before sending and hidden in both callbacks. On
 * success the result is parsed into an ExtendMap for the view. Any other reply shows msg if it has
 * one.
 */
package io.dcloud.zhbf.mvp.getUserEntServiceCount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetUserEntServiceCountPresenter extends BasePresenter<GetUserEntServiceCountView> {

    GetUserEntServiceCountModel model = new GetUserEntServiceCountModel();

    public void getUserEntServiceCount() {
        try {
            // Exceptions here are printed and ignored, so the request goes out even if showing
            // loading fails.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.getUserEntServiceCount(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {

                    JSONObject jsonObject = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // Success needs status equal to "1" as text, which matches either a number or
                    // a string in the JSON.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> returnData = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().getUserEntServiceCountSuccess(returnData);
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    // If JSON parsing throws, hideLoading has not yet run and the view gets no
                    // callback. The exception is only printed.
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
