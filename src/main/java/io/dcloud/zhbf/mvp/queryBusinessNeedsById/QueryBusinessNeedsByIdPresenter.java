/*
 * Runs one by-id lookup of a needs record: it shows loading, asks the model, then on reply hides
 * loading and gives the view either the parsed result map or an error text. Each view call sits in
 * a try block, so exceptions are only printed.
 */
package io.dcloud.zhbf.mvp.queryBusinessNeedsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryBusinessNeedsByIdPresenter extends BasePresenter<QueryBusinessNeedsByIdView>{
    QueryBusinessNeedsByIdModel model = new QueryBusinessNeedsByIdModel();

    public void queryBusinessNeedsById(String id){
        try {
            // Guarded so a failing view call still lets the request go out.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryBusinessNeedsById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {
                    // Parsing runs before hideLoading, so a body that is not a JSON object throws
                    // here and loading is never hidden.
                    JSONObject obj = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // Status is compared as text, so 1 and "1" both succeed;
                    // {"status":0,"msg":"x"} instead shows x.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> json = ResponseParse.parseMapData(obj.getString("result"));
                        getView().queryBusinessNeedsByIdSuccess(json);
                    } else {
                        if (obj.get("msg") != null) {
                            getView().showError(obj.get("msg").toString());
                        } else {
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
