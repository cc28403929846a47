/*
 * Deletes one goods-exchange record for DelGoodsExchangeView. Loading is shown, and
 * DelGoodsExchangeModel sends the id. The reply then hides loading and calls
 * delGoodsExchangeSuccess on status "1", or showError with msg otherwise; a transport error goes
 * to showError as text.
 */
package io.dcloud.zhbf.mvp.delGoodsExchange;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class DelGoodsExchangePresenter extends BasePresenter<DelGoodsExchangeView> {
    DelGoodsExchangeModel model = new DelGoodsExchangeModel();

    public void delGoodsExchange(String id) {
        // A failing showLoading prints a trace, and the request is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.delGoodsExchange(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    // Parsing precedes hideLoading, so a non-JSON reply falls into the catch
                    // before any view call.
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // A numeric 1 passes as well as "1"; a failure without msg leaves the view
                    // with only hideLoading.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        getView().delGoodsExchangeSuccess(jsonObject.getString("msg"));
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
