/*
 * Runs one by-id lookup of a CSTAD record: loading is shown, the model sends the request, and the
 * reply hides loading and passes the view either the parsed result map or the server's message.
 * Every view call is in a try block that only prints exceptions.
 */
package io.dcloud.zhbf.mvp.queryCSTADById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryCSTADByIdPresenter extends BasePresenter<QueryCSTADByIdView>{
    QueryCSTADByIdModel model = new QueryCSTADByIdModel();

    public void queryCSTADById(String id){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryCSTADById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {
                    // A body that is not a JSON object throws here, before hideLoading, so loading
                    // stays shown.
                    JSONObject obj = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // Text compare, so numeric 1 also matches.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> json = ResponseParse.parseMapData(obj.getString("result"));
                        getView().queryCSTADByIdSuccess(json);
                    } else {
                        // With a non-success status and no msg, the view gets no error, only the
                        // hidden loading.
                        if (obj.get("msg") != null) {
                            getView().showError(obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    getView().showError(error.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
