/*
 * Runs financing-needs submission. It starts loading on AddFinancingNeedsView, sends the map via
 * AddFinancingNeedsModel, and maps the JSON reply to addFinancingNeedsSuccess when status is "1"
 * or to showError when a msg exists. Transport errors hide loading and show the error's text.
 */
package io.dcloud.zhbf.mvp.addFinancingNeeds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddFinancingNeedsPresenter extends BasePresenter<AddFinancingNeedsView> {

    AddFinancingNeedsModel model = new AddFinancingNeedsModel();


    public void addFinancingNeeds(HashMap<String, Object> hashMap) {
        try {
            // Failure to show loading is printed only, so the model call still runs.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addFinancingNeeds(hashMap, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object reponse) {
                try {
                    // A parse exception here skips hideLoading, leaving loading visible.
                    JSONObject res = JSON.parseObject(reponse.toString());
                    getView().hideLoading();
                    // Status counts as success when its string form is "1"; a reply missing both
                    // status and msg just clears loading.
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        String msg = res.getString("msg");
                        getView().addFinancingNeedsSuccess(msg);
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
