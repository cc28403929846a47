/*
 * Runs one add-order request for a HallAddOrderView. It shows a loader, sends the caller's map
 * through HallAddOrderModel, and on reply hides the loader. The view then gets either the parsed
 * result map or an error text, and any exception thrown inside these steps is printed and
 * swallowed.
 */
package io.dcloud.zhbf.mvp.hall_addOrder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class HallAddOrderPresenter extends BasePresenter<HallAddOrderView> {

    HallAddOrderModel model = new HallAddOrderModel();

    public void hallAddOrder(HashMap<String, Object> map) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.hallAddOrder(map, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Example: {"status":1,"result":{...}} parses result and calls
                    // hallAddOrderSuccess, while {"status":0,"msg":"x"} calls showError("x").
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // This local map holds the parsed result and shadows the request map
                        // passed to hallAddOrder.
                        ExtendMap<String, Object> map= ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().hallAddOrderSuccess(map);
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    // The error object is shown through its toString, without any parsing.
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
