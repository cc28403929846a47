/*
 * Fetches gyblInfomation text through GyblInfomationModel and reports to a GyblInfomationView,
 * which has separate success and failure callbacks. Loading is shown before the request and hidden
 * in both callbacks. A status 1 reply passes its result string to the success callback.
 */
package io.dcloud.zhbf.mvp.gyblInfomation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class GyblInfomationPresenter extends BasePresenter<GyblInfomationView> {

    GyblInfomationModel model = new GyblInfomationModel();

    public void gyblInfomation() {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.gyblInfomation(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {

                    JSONObject jsonObject = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        getView().gyblInfomationSuccess(jsonObject.getString("result"));
                    } else if (jsonObject.get("msg") != null) {
                        // A failed reply with msg is reported twice: once as a general error and
                        // once through gyblInfomationFail.
                        getView().showError(jsonObject.get("msg").toString());
                        getView().gyblInfomationFail(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the success handler, such as unparsable JSON, reaches the
                    // view as the fixed text 错误.
                    getView().gyblInfomationFail("错误");

                }
            }

            @Override
            public void OnErrorReturn(Object object) {
                try {
                    // Transport errors only show an error. gyblInfomationFail is not called on
                    // this path.
                    getView().hideLoading();
                    getView().showError(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
