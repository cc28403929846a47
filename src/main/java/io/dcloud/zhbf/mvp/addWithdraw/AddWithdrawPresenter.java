/*
 * Carries a withdrawal request from the view to the server and back. It shows a loading indicator,
 * then sends the parameters through AddWithdrawModel and parses the JSON reply. Status 1 results
 * in addWithdrawSuccess with the server's msg. Any other reply, or a request error, results in
 * showError.
 */
package io.dcloud.zhbf.mvp.addWithdraw;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddWithdrawPresenter extends BasePresenter<AddWithdrawView> {
    AddWithdrawModel model;
    public AddWithdrawPresenter() {
        this.model = new AddWithdrawModel();
    }

    /**
     * 申请提现
     */
    public void addWithdraw(HashMap<String, Object> params) {
        try {
            // This is guarded so a failure to show loading never stops the withdrawal request from
            // being sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.addWithdraw(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object responseInfo) {
                try {
                    JSONObject object = JSON.parseObject(responseInfo.toString());
                    getView().hideLoading();
                    // The status's string form is compared with "1", so
                    // {"status":1,"msg":"submitted"} yields addWithdrawSuccess("submitted").
                    if (object.get("status") != null && object.get("status").toString().equals("1")) {
                        String  msg = object.getString("msg");
                        getView().addWithdrawSuccess(msg);
                    } else {
                        // If a failed reply has no msg, the view only sees the indicator hidden.
                        if (object.get("msg") != null) {
                            getView().showError(object.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object responseInfo) {
                try {
                    getView().hideLoading();
                    getView().showError(responseInfo.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
