/*
 * Requests payment parameters for one order through GetPaymentParModel and reports back to the
 * view: first a loading state, then either the parsed result map or an error text. Every view call
 * is wrapped in try/catch, and exceptions are only printed.
 */
package io.dcloud.zhbf.mvp.getPaymentPar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetPaymentParPresenter extends BasePresenter<GetPaymentParView> {
    GetPaymentParModel model = new GetPaymentParModel();

    public void getPaymentPar(String orderNumber, String totalAmount) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.getPaymentPar(orderNumber, totalAmount, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject obj = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Only a status that prints as "1" counts as success; otherwise the server's
                    // msg is shown, and if msg is absent the view gets no message.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        // The whole result field becomes one map, unlike the list screens, which
                        // read a nested list out of it.
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(obj.getString("result"));
                        getView().getPaymentParSuccess(map);
                    } else if (obj.get("msg") != null) {
                        getView().showError(obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object response) {
                try {
                    getView().hideLoading();
                    // Transport errors are shown using the response object's string form.
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
