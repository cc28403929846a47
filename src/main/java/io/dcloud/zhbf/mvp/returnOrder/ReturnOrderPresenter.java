/*
 * Starts a return-order request for the attached view and turns the server's JSON reply into view
 * calls. returnOrder shows a loading indicator, hands params to ReturnOrderModel, and the callback
 * hides the indicator and sends the reply to returnOrderSuccess or showError. Every view call sits
 * in its own try block, so a failing view only prints a stack trace and nothing is thrown back to
 * the caller.
 */
package io.dcloud.zhbf.mvp.returnOrder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class ReturnOrderPresenter extends BasePresenter<ReturnOrderView> {
    ReturnOrderModel model = new ReturnOrderModel();
    /**
     *  returnOrder
     * @param params
     * */
    public void returnOrder(HashMap<String, Object> params) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.returnOrder(params,new IDataRequestCallBack() {
            /**
             * 成功
             * @param data
             */
            @Override
            public void OnSuccessReturn(Object data) {

                try {
                    JSONObject jsonObject= JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // Success needs a "status" whose string form is "1", so numeric 1 and "1" both
                    // pass; {"status":0,"msg":"no"} ends in showError("no").
                    if(jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1") ){
                        // A missing msg reaches the view as an empty string, not null.
                        String msg = jsonObject.get("msg") != null ? jsonObject.get("msg").toString() : "";
                        getView().returnOrderSuccess(msg);
                    }else {
                        if(jsonObject.get("msg") != null) {
                            getView().showError(jsonObject.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 失败
             * @param data
             */
            @Override
            public void OnErrorReturn(Object data) {
                try {
                    getView().hideLoading();
                    // The transport's error object is shown as its toString text.
                    getView().showError(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
