/*
 * Fetches a page of withdrawal records for a status and gives the view the list under the response
 * result's "companies" key. queryAllWithdraw shows loading, then passes its arguments to the model
 * with a callback that hides loading and reports either that list or an error text.
 */
package io.dcloud.zhbf.mvp.queryAllWithdraw;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllWithdrawPresenter extends BasePresenter<QueryAllWithdrawView> {

    QueryAllWithdrawModel model = new QueryAllWithdrawModel();
    public void queryAllWithdraw(String status,String pageNo,String pageSize){
        // Guarded so that a view failure here still lets the request go out.
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllWithdraw(status, pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try{
                    JSONObject json= JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // The string compare accepts status 1 sent as a number or as "1"; anything
                    // else, or no status at all, takes the error branch.
                    if (json.get("status")!=null&&json.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> obj= ResponseParse.parseMapData(json.getString("result"));
                        List<ExtendMap<String,Object>> objList=ResponseParse.parseMapListData(obj.getString("companies"));
                        getView().queryAllWithdrawSuccess(objList);
                    }else {
                        // With no msg field nothing is shown, though loading has already been
                        // hidden.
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
                    getView().hideLoading();
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



}
