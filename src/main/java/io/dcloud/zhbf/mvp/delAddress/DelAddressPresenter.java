/*
 * Deletes one address for DelAddressView. It shows loading, calls DelAddressModel, and on reply
 * hides loading and reports either delAddressSuccess or showError with the server's msg; transport
 * errors reach showError as text.
 */
package io.dcloud.zhbf.mvp.delAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class DelAddressPresenter extends BasePresenter<DelAddressView> {
    DelAddressModel model = new DelAddressModel();

    public void delAddress(String id) {
        // An exception from showLoading is printed, and the delete still proceeds.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.delAddress(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    // Parse first, then hideLoading: a reply that is not JSON reaches the catch
                    // with no view call made.
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Matches both 1 and "1"; for example, {"status":"0","msg":"x"} calls
                    // showError("x").
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        getView().delAddressSuccess(json.getString("msg"));
                    } else if (json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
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
