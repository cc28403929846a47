/*
 * Logs a user in with a mobile number and code. phoneLogin shows a loading indicator and passes
 * both values to PhoneLoginModel. The anonymous callback turns the reply into view calls: a JSON
 * reply whose status is "1" gives a parsed result map to phoneLoginSuccess, and any other reply
 * shows its msg. A transport failure shows the failure text, and exceptions from parsing or the
 * view are printed rather than thrown.
 */
package io.dcloud.zhbf.mvp.phoneLogin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    PhoneLoginModel model = new PhoneLoginModel();

    public void phoneLogin(String userMobile, String code) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.phoneLogin(userMobile, code, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject resultObj = JSON.parseObject(result.toString());
                    getView().hideLoading();
                    // Status is compared as text, so a number 1 and a string "1" both pass; a
                    // missing status goes to the error branch.
                    if (resultObj.get("status") != null && resultObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(resultObj.getString("result"));
                        getView().phoneLoginSuccess(map);
                    } else {
                        if (resultObj.get("msg") != null) {
                            getView().showError(resultObj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object result) {
                try {
                    getView().hideLoading();
                    getView().showError(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
