/*
 * Drives the delivery confirmation screen. It shows a loader and asks DeliveryConfirmModel to send
 * the request. When the reply arrives, it hides the loader and either passes the server's msg to
 * the view as a success or shows it as an error. The view is fetched from the base presenter each
 * time a callback runs.
 */
package io.dcloud.zhbf.mvp.deliveryConfirm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class DeliveryConfirmPresenter extends BasePresenter<DeliveryConfirmView> {
    DeliveryConfirmModel model = new DeliveryConfirmModel();

    /**
     * 派送确认
     *
     * @param serialNo  编号
     */
    public void deliveryConfirm(String serialNo) {
        try {
            // An exception from showing the loader is printed and dropped, so the request is still
            // sent.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.model.deliveryConfirm(serialNo, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject responseObj =
                            JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Because the text form of status is compared, both a numeric 1 and the string
                    // "1" count as success; any other status, or none, falls through to the error
                    // branch.
                    if (responseObj.get("status") != null &&
                            responseObj.get("status").toString().equals("1")) {
                        String msg = responseObj.getString("msg");
                        getView().deliveryConfirmSuccess(msg);
                    } else if (responseObj.get("msg") != null) {
                        getView().showError(responseObj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object response) {
                try {
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
