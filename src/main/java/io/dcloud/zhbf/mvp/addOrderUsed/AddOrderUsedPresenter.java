/*
 * Runs one order-usage submission. It shows a loading indicator, has AddOrderUsedModel send the
 * parameters, and turns the JSON reply into a single view call. A reply with status 1 goes to
 * addOrderUsedSuccess with its msg. Other replies and transport errors go to showError.
 */
package io.dcloud.zhbf.mvp.addOrderUsed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddOrderUsedPresenter extends BasePresenter<AddOrderUsedView> {
    AddOrderUsedModel model;
    public AddOrderUsedPresenter() {
        this.model = new AddOrderUsedModel();
    }

    public void addOrderUsed(HashMap<String, Object> params) {
        try {
            // This call is guarded, so an exception from getting the view or showing the indicator
            // is only printed and the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.addOrderUsed(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object responseInfo) {
                try {
                    JSONObject object = JSON.parseObject(responseInfo.toString());
                    getView().hideLoading();
                    // The status is compared as a string, so a numeric 1 and the text "1" both
                    // count as success; {"status":0,"msg":"bad"} ends in showError("bad").
                    if (object.get("status") != null && object.get("status").toString().equals("1")) {
                        String  msg = object.getString("msg");
                        getView().addOrderUsedSuccess(msg);
                    } else {
                        // A failed reply with no msg only hides the indicator.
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
