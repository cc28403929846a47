/*
 * Connects an AddOldAuthInfoView to the authentication submission. It shows loading, passes the
 * three values to its model and maps the reply to the view. On a parsed reply the loading state is
 * hidden first. Status "1" then yields addOldAuthInfoSuccess with the msg text, and any other
 * status shows msg as an error. A transport failure shows the raw failure text.
 */
package io.dcloud.zhbf.mvp.addOldAuthInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class AddOldAuthInfoPresenter extends BasePresenter<AddOldAuthInfoView> {
    AddOldAuthInfoModel model = new AddOldAuthInfoModel();
    public void addOldAuthInfo(String idcardImg,String phone,String faceId)
    {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addOldAuthInfo(idcardImg, phone,faceId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject response = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // For example, {"status":1,"msg":"ok"} calls addOldAuthInfoSuccess("ok"),
                    // while {"status":0} shows nothing because msg is absent.
                    if (response.get("status") != null && response.get("status").toString().equals("1")) {
                        String msg = response.getString("msg");
                        getView().addOldAuthInfoSuccess(msg);
                    } else {
                        if(response.get("msg") != null) {
                            getView().showError(response.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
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
