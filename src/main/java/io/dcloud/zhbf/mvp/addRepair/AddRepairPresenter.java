/*
 * Handles a repair request from the view. It shows a loading indicator, sends the parameters
 * through AddRepairModel, and reads the JSON reply. Status 1 leads to addRepairSuccess with the
 * reply's msg. Other statuses and request errors lead to showError.
 */
package io.dcloud.zhbf.mvp.addRepair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddRepairPresenter extends BasePresenter<AddRepairView> {
    AddRepairModel model;
    public AddRepairPresenter() {
        this.model = new AddRepairModel();
    }

    /**
     * 维修申请提交
     */
    public void addRepair(HashMap<String, Object> params) {
        try {
            // Any exception while showing the indicator is printed, and the request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.addRepair(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object responseInfo) {
                try {
                    JSONObject object = JSON.parseObject(responseInfo.toString());
                    getView().hideLoading();
                    // The status is matched by its string form; {"status":"0","msg":"denied"}
                    // fails the check and shows "denied" as an error.
                    if (object.get("status") != null && object.get("status").toString().equals("1")) {
                        String  msg = object.getString("msg");
                        getView().addRepairSuccess(msg);
                    } else {
                        // Without a msg, a rejected request leaves the view with the indicator
                        // hidden and no message.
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
