/*
 * Handles express-info submission. It shows loading on AddExpressInfoView, sends the map through
 * AddExpressInfoModel, and maps the JSON reply to addExpressInfoSuccess or showError. A reply that
 * is neither a success nor carries a msg clears loading and shows nothing.
 */
package io.dcloud.zhbf.mvp.addExpressInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddExpressInfoPresenter extends BasePresenter<AddExpressInfoView> {

    AddExpressInfoModel model = new AddExpressInfoModel();


    public void addExpressInfo(HashMap<String, Object> hashMap) {
        try {
            // A failing showLoading is printed and ignored, so the request still proceeds.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addExpressInfo(hashMap, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object reponse) {
                try {
                    // If this parse throws, hideLoading is skipped and the loading state remains.
                    JSONObject res = JSON.parseObject(reponse.toString());
                    getView().hideLoading();
                    // Success needs status whose string form is "1"; for example
                    // {"status":1,"msg":"ok"} calls addExpressInfoSuccess("ok").
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        String msg = res.getString("msg");
                        getView().addExpressInfoSuccess(msg);
                    } else if (res.get("msg") != null) {
                        getView().showError(res.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errorReponse) {
                try {
                    getView().hideLoading();
                    getView().showError(errorReponse.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
