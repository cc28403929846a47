/*
 * Loads the current user's address list for a view. It shows loading, has the model send the
 * request, and then delivers the result as a list of maps to queryMyAddressSuccess, or a message
 * to showError. Both callback paths hide loading before reporting. View calls are wrapped in
 * try/catch.
 */
package io.dcloud.zhbf.mvp.queryMyAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryMyAddressPresenter extends BasePresenter<QueryMyAddressView> {
    QueryMyAddressModel model = new QueryMyAddressModel();

    public void queryMyAddress() {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryMyAddress(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    // A reply that fails to parse throws before hideLoading, and only its stack
                    // trace is printed.
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        // Unlike the single-record lookups, result is parsed as a list, through
                        // parseMapListData.
                        getView().queryMyAddressSuccess(ResponseParse.parseMapListData(json.getString("result")));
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
