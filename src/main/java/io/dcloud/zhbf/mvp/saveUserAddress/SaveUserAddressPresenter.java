/*
 * Handles one save-address request. It shows a loading indicator, has the model submit the data,
 * then turns the JSON reply into either a success callback with the server's message or an error
 * on the view. Each view call is wrapped so that an exception is printed instead of escaping into
 * the network callback.
 */
package io.dcloud.zhbf.mvp.saveUserAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class SaveUserAddressPresenter extends BasePresenter<SaveUserAddressView> {
    SaveUserAddressModel model = new SaveUserAddressModel();
    public void saveUserAddress(String name, String phone, String address) {
        try {
            // If showing the indicator throws, the exception is printed and the request is still
            // sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.saveUserAddress(name, phone, address, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Success means a status whose text is exactly "1", so a numeric 1 and a
                    // string "1" both match. Any other status shows msg when msg is present, and a
                    // reply with neither only hides loading.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // On success the server's msg becomes the success text; if msg is absent
                        // an empty text is passed.
                        String msg = jsonObject.get("msg") != null ? jsonObject.get("msg").toString() : "";
                        getView().saveUserAddressSuccess(msg);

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
                    // On a transport failure the view shows the failure object's text as it is.
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
