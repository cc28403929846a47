/*
 * Runs a repair-by-id lookup for a QueryRepairByIdView. It shows a loading indicator, asks
 * QueryRepairByIdModel for the record, and on reply hides the indicator. It then either hands the
 * parsed result map to the view or shows an error text.
 */
package io.dcloud.zhbf.mvp.queryRepairById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryRepairByIdPresenter extends BasePresenter<QueryRepairByIdView> {
    QueryRepairByIdModel model = new QueryRepairByIdModel();

    public void queryRepairById(String id) {
        // Wrapped so that an exception thrown by the view is printed and the request is still
        // sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryRepairById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject tempResult = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Status is compared as text, so a numeric 1 and a string "1" both count as
                    // success: {"status":1,"result":{...}} reaches the view, {"status":0} does
                    // not.
                    if (tempResult.get("status") != null && tempResult.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(tempResult.getString("result"));
                        getView().queryRepairByIdSuccess(data);

                    } else {
                        // A failed reply without a msg field shows nothing; only the loading
                        // indicator is hidden.
                        if (tempResult.get("msg") != null) {
                            getView().showError(tempResult.get("msg").toString());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object response) {
                try {
                    // A transport failure is shown as the response's own text.
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
