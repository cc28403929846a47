/*
 * Presenter for adding or updating a service organization. It shows loading, calls the model with
 * the parameters, and when the callback fires it hides loading and reports success with the server
 * msg when status is 1, or shows msg as an error otherwise.
 */
package io.dcloud.zhbf.mvp.addOrUpdateServiceOrg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddOrUpdateServiceOrgPresenter extends BasePresenter<AddOrUpdateServiceOrgView> {
    AddOrUpdateServiceOrgModel model = new AddOrUpdateServiceOrgModel();
    public void AddOrUpdateServiceOrg(HashMap<String, Object> paramsMap) {
        try {
            // Printed and ignored so that the model call below still happens.
            getView().showLoading("");
        }catch (Exception e) {
            e.printStackTrace();
        }
        model.AddOrUpdateServiceOrg(paramsMap, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object info) {
                try{
                    // Parsing happens before hideLoading, so a reply that is not JSON skips hiding
                    // and the exception is only printed.
                    JSONObject infoJson = JSON.parseObject(info.toString());
                    getView().hideLoading();
                    // Text comparison: 1 and "1" succeed, while null, 0 or "ok" go to the else
                    // branch.
                    if(infoJson.get("status") != null && infoJson.get("status").toString().equals("1")) {
                        String success = infoJson.getString("msg");
                        getView().addOrUpdateServiceOrgSuccess(success);
                    }else{
                        if(infoJson.get("msg") != null) {
                            // Only shown when msg exists; otherwise the user sees no error.
                            getView().showError(infoJson.get("msg").toString());
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object info) {
                try{
                    getView().hideLoading();
                    // A null info makes toString throw, which the catch only prints.
                    getView().showError(info.toString());

                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
