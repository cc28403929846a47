/*
 * Runs update_user_pwd for an Update_user_pwdView: it shows loading and calls Update_user_pwdModel
 * with the three values. On a reply it hides loading and calls either update_user_pwdSuccess or
 * showError.
 */
package io.dcloud.zhbf.mvp.update_user_pwd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class Update_user_pwdPresenter extends BasePresenter<Update_user_pwdView> {
    Update_user_pwdModel model = new Update_user_pwdModel();

    public void update_user_pwd(String userMobile, String password, String code) {
        try {
            // A view exception is printed, and the request is sent anyway.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.update_user_pwd(userMobile, password, code, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // The comparison is on text, so 1 and "1" both succeed. For example
                    // {status:0,msg:"bad code"} shows "bad code", while a failure without msg
                    // shows nothing.
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        getView().update_user_pwdSuccess(json.getString("msg"));
                    } else if (json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    // A transport failure hides loading and shows the error object's text.
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
