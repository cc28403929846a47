/*
 * Fetches one blueprint by id and gives the view the parsed result map. queryBlueprintById shows
 * loading and asks the model with a callback, and that callback hides loading and then reports the
 * map or an error text.
 */
package io.dcloud.zhbf.mvp.queryBlueprintById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryBlueprintByIdPresenter extends BasePresenter<QueryBlueprintByIdView> {

    QueryBlueprintByIdModel model = new QueryBlueprintByIdModel();
    public void queryBlueprintById(String blueprintId){
        try {
            // Guarded so that a failing view does not prevent the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryBlueprintById(blueprintId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try{
                    JSONObject json= JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // The check compares text, so status 1 or "1" succeeds, while 0 or a missing
                    // status fails.
                    if (json.get("status")!=null&&json.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> obj= ResponseParse.parseMapData(json.getString("result"));
                        getView().queryBlueprintByIdSuccess(obj);
                    }else {
                        // No msg field means no error is shown.
                        if (json.get("msg")!=null)
                            getView().showError(json.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    // Loading is hidden before the error appears, and any view exception is
                    // printed.
                    getView().hideLoading();
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



}
