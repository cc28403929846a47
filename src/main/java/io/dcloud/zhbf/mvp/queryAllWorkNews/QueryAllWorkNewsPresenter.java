/*
 * queryAllWorkNews shows loading, passes all four string arguments to the model, and the callback
 * hides loading and then reports either the parsed list or an error text to the view. Only a
 * status whose text is "1" counts as success.
 */
package io.dcloud.zhbf.mvp.queryAllWorkNews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

/**
 * Requests a page of work news by menu id and key, handing the view result's "companies" array.
 */
public class QueryAllWorkNewsPresenter extends BasePresenter<QueryAllWorkNewsView> {

    QueryAllWorkNewsModel model = new QueryAllWorkNewsModel();
    public void queryAllWorkNews(String menuId,String key,String pageNo,String pageSize){
        try {
            // Kept in its own try so that a view failure here does not prevent the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllWorkNews(menuId, key, pageNo,pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try{
                    JSONObject json= JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // For example, status 1 or "1" leads to the list, while status 0 leads to the
                    // msg branch.
                    if (json.get("status")!=null&&json.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> obj= ResponseParse.parseMapData(json.getString("result"));
                        List<ExtendMap<String,Object>> objList=ResponseParse.parseMapListData(obj.getString("companies"));
                        getView().queryAllWorkNewsSuccess(objList);
                    }else {
                        if (json.get("msg")!=null)
                            getView().showError(json.get("msg").toString());
                    }
                }catch (Exception e){
                    // Parse or view errors are printed and dropped, so the view gets no further
                    // call for this response.
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    // The error object's string form is shown as it is.
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



}
