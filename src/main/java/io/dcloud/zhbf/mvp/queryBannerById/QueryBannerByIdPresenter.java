/*
 * Fetches one banner by id and gives the view the parsed result map. queryBannerById shows loading
 * and asks the model with a callback, and that callback hides loading and reports the map or an
 * error text.
 */
package io.dcloud.zhbf.mvp.queryBannerById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryBannerByIdPresenter extends BasePresenter<QueryBannerByIdView> {

    QueryBannerByIdModel model = new QueryBannerByIdModel();
    public void queryBannerById(String id){
        try {
            // Guarded so that a view failure does not stop the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryBannerById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try{
                    JSONObject json= JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Success requires the status text to equal "1"; numeric 1 and string "1" both
                    // pass.
                    if (json.get("status")!=null&&json.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> obj= ResponseParse.parseMapData(json.getString("result"));
                        getView().QueryBannerByIdSuccess(obj);
                    }else {
                        if (json.get("msg")!=null)
                            getView().showError(json.get("msg").toString());
                    }
                }catch (Exception e){
                    // Exceptions from parsing or from the view are printed and not passed on.
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    // Shown as the error object's string form.
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



}
