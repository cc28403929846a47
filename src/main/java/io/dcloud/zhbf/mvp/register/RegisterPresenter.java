/*
 * Registers a user through RegisterModel and reports the outcome to the attached RegisterView.
 * register shows a loading indicator. The callback then hides it and either passes the parsed
 * result map to registerSuccess or shows an error message from the server or from the failed
 * request.
 */
package io.dcloud.zhbf.mvp.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    RegisterModel model=new RegisterModel();

    public void register(HashMap usr) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.register(usr, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    // Any exception from parsing or from the view is printed and swallowed, so a
                    // malformed body produces no further view calls.
                    JSONObject resultJSONObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Only a status whose string form is "1" counts as success. A missing or other
                    // status goes to the msg branch.
                    if (resultJSONObject.get("status") != null && resultJSONObject.get("status").toString().equals("1")) {

                        ExtendMap<String, Object> extendMap = ResponseParse.parseMapData(resultJSONObject.getString("result"));
                        getView().registerSuccess(extendMap);

                    } else {
                        if (resultJSONObject.get("msg") != null) {
                            getView().showError(resultJSONObject.get("msg").toString());
                        }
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
