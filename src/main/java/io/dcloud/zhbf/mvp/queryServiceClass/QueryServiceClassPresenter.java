/*
 * Loads the service class list for a QueryServiceClassView. It shows a loading indicator and calls
 * QueryServiceClassModel, which takes no parameters here. On reply it hides the indicator and
 * either passes the parsed list to the view or shows an error text.
 */
package io.dcloud.zhbf.mvp.queryServiceClass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryServiceClassPresenter extends BasePresenter<QueryServiceClassView> {
    QueryServiceClassModel model = new QueryServiceClassModel();

    public void queryServiceClass() {
        try {
            // Guarded so that a failing view call is printed and the request still starts.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryServiceClass(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject tempResult = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Status is read through toString, so both 1 and "1" pass. The result field is
                    // then parsed as a list of maps, one map per array element.
                    if (tempResult.get("status") != null && tempResult.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> data = ResponseParse.parseMapListData(tempResult.getString("result"));
                        getView().queryServiceClassSuccess(data);

                    } else {
                        // When the reply lacks a msg field, the user sees no error; the loading
                        // indicator is still hidden.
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
                    // Errors from the request itself go to the view as the response's text.
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
