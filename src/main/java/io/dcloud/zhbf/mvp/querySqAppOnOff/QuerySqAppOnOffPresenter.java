/*
 * Runs one querySqAppOnOff request for a QuerySqAppOnOffView. It shows a loader, sends the app
 * name through QuerySqAppOnOffModel, then hides the loader and passes on the result or an error
 * text. This is the one presenter here that parses the result as a list of maps.
 */
package io.dcloud.zhbf.mvp.querySqAppOnOff;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QuerySqAppOnOffPresenter extends BasePresenter<QuerySqAppOnOffView> {

    QuerySqAppOnOffModel model = new QuerySqAppOnOffModel();

    public void querySqAppOnOff(String appName) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.querySqAppOnOff(appName, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Example: {"status":"1","result":[{...},{...}]} gives a two-element list,
                    // while {"status":0,"msg":"x"} shows "x".
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // parseMapListData turns the result string into a List of ExtendMap, which
                        // matches the view callback's parameter type.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(jsonObject.getString("result"));
                        getView().querySqAppOnOffSuccess(list);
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
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
