/*
 * Loads one corporate news record by id and routes the reply to the view: loading is shown first
 * and hidden on reply, followed by either the parsed result map or an error text. Exceptions from
 * view calls are printed, not rethrown.
 */
package io.dcloud.zhbf.mvp.queryCorporateNewsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryCorporateNewsByIdPresenter extends BasePresenter<QueryCorporateNewsByIdView>{
    QueryCorporateNewsByIdModel model = new QueryCorporateNewsByIdModel();

    public void queryCorporateNewsById(String id){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryCorporateNewsById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {
                    // A reply that is not a JSON object throws before hideLoading, leaving loading
                    // shown.
                    JSONObject obj = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // Status must print as 1, so numeric or string 1 both pass; other statuses
                    // fall to the msg check.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> json = ResponseParse.parseMapData(obj.getString("result"));
                        getView().queryCorporateNewsByIdSuccess(json);
                    } else {
                        // No error appears when msg is absent.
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
