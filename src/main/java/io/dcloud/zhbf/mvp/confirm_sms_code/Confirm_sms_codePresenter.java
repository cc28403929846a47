/*
 * Checks an SMS code for a Confirm_sms_codeView under a loading indicator. A status of "1" reports
 * a fixed success string. Any other status calls failure and then shows the server's msg through
 * showError. Transport errors go straight to showError.
 */
package io.dcloud.zhbf.mvp.confirm_sms_code;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class Confirm_sms_codePresenter extends BasePresenter<Confirm_sms_codeView> {
    Confirm_sms_codeModel model;
    public Confirm_sms_codePresenter() {
        // The model is created here, so each presenter instance owns its own
        // Confirm_sms_codeModel.
        this.model = new Confirm_sms_codeModel();
    }

    public void confirm_sms_code(final String userMobile,final String code) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.confirm_sms_code(userMobile, code,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject result = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (result.get("status") != null && result.get("status").toString().equals("1")) {
                        // The server's msg is not passed on; the view gets a fixed success string.
                        getView().Confirm_sms_codeSuccess("验证码校验成功");
                    } else {
                        if (result.get("msg") != null) {
                            // failure receives an empty string; the message text itself reaches
                            // the user through showError on the next step.
                            getView().failure("");
                        }
                        getView().showError(result.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
