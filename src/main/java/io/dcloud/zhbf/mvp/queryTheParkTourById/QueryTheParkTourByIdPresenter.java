/*
 * Loads one park tour for a QueryTheParkTourByIdView. It shows a loading indicator, asks
 * QueryTheParkTourByIdModel for the record by id, and on reply hides the indicator. It then gives
 * the parsed map to the view or reports an error text.
 */
package io.dcloud.zhbf.mvp.queryTheParkTourById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryTheParkTourByIdPresenter extends BasePresenter<QueryTheParkTourByIdView> {
    QueryTheParkTourByIdModel model = new QueryTheParkTourByIdModel();

    public void queryTheParkTourById(String id) {
        // Guarded so that an exception from the view is printed and the request still goes out.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryTheParkTourById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject tempResult = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Only a status whose text is "1" counts as success; for example,
                    // {"status":1,"result":{...}} is turned into one ExtendMap from the result
                    // string.
                    if (tempResult.get("status") != null && tempResult.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(tempResult.getString("result"));
                        getView().queryTheParkTourByIdSuccess(data);

                    } else {
                        // If the server rejects the request without a msg field, nothing is shown
                        // beyond hiding the indicator.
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
                    // For a transport error, the indicator is hidden and then the response's text
                    // is shown as the message.
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
