/*
 * Drives enterprise-demand submission. It shows a loading state on AddEnterpriseDemandsView,
 * passes the form map to AddEnterpriseDemandsModel, and turns the JSON reply into either a success
 * message or an error on the view. Both the reply and the failure path call hideLoading before
 * showing any message.
 */
package io.dcloud.zhbf.mvp.addEnterpriseDemands;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddEnterpriseDemandsPresenter extends BasePresenter<AddEnterpriseDemandsView> {

    AddEnterpriseDemandsModel model = new AddEnterpriseDemandsModel();

    public void addEnterpriseDemands(HashMap<String, Object> hashMap) {
        try {
            // Guarded so that a view failing to show loading does not stop the request from being
            // sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addEnterpriseDemands(hashMap, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object reponse) {
                try {
                    // The reply is parsed before hideLoading, so a reply that is not a JSON object
                    // throws here and leaves the loading state on screen.
                    JSONObject res = JSON.parseObject(reponse.toString());
                    getView().hideLoading();
                    // Status is compared as a string, so both numeric 1 and text "1" count as
                    // success; a reply with neither a success status nor a msg only hides loading.
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        String msg = res.getString("msg");
                        getView().addEnterpriseDemandsSuccess(msg);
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
