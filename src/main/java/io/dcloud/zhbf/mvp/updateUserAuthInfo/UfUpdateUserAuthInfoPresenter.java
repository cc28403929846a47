/*
 * Runs the auth-info update for a view. It shows loading and hands the parameters to the model. On
 * a reply it hides loading and sends the server's status either to the view's success method or to
 * its error display.
 */
package io.dcloud.zhbf.mvp.updateUserAuthInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class UfUpdateUserAuthInfoPresenter extends BasePresenter<UfUpdateUserAuthInfoView> {

    UfUpdateUserAuthInfoModel model = new UfUpdateUserAuthInfoModel();


    public void ufUpdateUserAuthInfo(HashMap<String, Object> params) {
        try {
            // If showing loading throws, the trace is only printed and the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.ufUpdateUserAuthInfo(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject o = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success. For example,
                    // {"status":1,"msg":"done"} passes "done" to the view.
                    if (o.get("status") != null && o.get("status").toString().equals("1")) {
                        String result = o.getString("msg");
                        getView().ufUpdateUserAuthInfoSuccess(result);
                    } else {
                        // With a non-success status and no msg, the view gets only the hideLoading
                        // call.
                        if (o.get("msg") != null) {
                            getView().showError(o.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errmsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errmsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
