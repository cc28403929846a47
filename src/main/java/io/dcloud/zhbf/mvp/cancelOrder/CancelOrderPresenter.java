/*
 * Runs order cancellation for a CancelOrderView. It shows loading, asks its model to cancel the
 * given order and converts the asynchronous reply into view calls. Status "1" gives
 * cancelOrderSuccess with the msg text, and any other status shows msg as an error if it is
 * present. A transport failure shows the failure text, and loading is hidden in both callbacks.
 */
package io.dcloud.zhbf.mvp.cancelOrder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class CancelOrderPresenter extends BasePresenter<CancelOrderView> {
    CancelOrderModel model = new CancelOrderModel();
    public void cancelOrder(String orderId)
    {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.cancelOrder(orderId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject response = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    if (response.get("status") != null && response.get("status").toString().equals("1")) {
                        String msg = response.getString("msg");
                        getView().cancelOrderSuccess(msg);
                    } else {
                        if(response.get("msg") != null) {
                            getView().showError(response.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    // A reply that fails to parse as JSON lands here and is only printed, so the
                    // view receives no call.
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object data) {
                try {
                    getView().hideLoading();
                    getView().showError(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
