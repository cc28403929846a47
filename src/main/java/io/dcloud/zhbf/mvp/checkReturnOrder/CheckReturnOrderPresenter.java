/*
 * Runs a return-order check for a CheckReturnOrderView. It shows a loading indicator and has
 * CheckReturnOrderModel send the request. When the reply arrives it hides the indicator and
 * reports either the server's msg as success or an error.
 */
package io.dcloud.zhbf.mvp.checkReturnOrder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class CheckReturnOrderPresenter extends BasePresenter<CheckReturnOrderView> {
    CheckReturnOrderModel model=new CheckReturnOrderModel();
    public void checkReturnOrder(String serialNo,String returnStatus){
        try {
            // Exceptions thrown by the view are printed and not rethrown, so the request below is
            // still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.checkReturnOrder(serialNo,returnStatus,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject result = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Status is compared as text, so a numeric 1 and the string "1" both count as
                    // success; for example {"status":1,"msg":"ok"} passes "ok" to
                    // checkReturnOrderSuccess.
                    if (result.get("status")!=null&&result.get("status").toString().equals("1")) {
                        String data=result.getString("msg");
                        getView().checkReturnOrderSuccess(data);
                    } else {
                        // A failed reply that carries no msg shows no error, and the user only
                        // sees the loading indicator disappear.
                        if (result.get("msg")!=null) {
                            getView().showError(result.get("msg").toString());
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
