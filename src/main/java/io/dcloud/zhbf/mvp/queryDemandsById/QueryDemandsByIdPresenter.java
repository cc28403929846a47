/*
 * Runs one lookup by id: the presenter shows a loading state, asks its model to send the request,
 * and routes the reply to its view. A reply whose status reads 1 has its result field parsed into
 * a map for the view's success method; otherwise the msg field is shown as an error. A failed
 * request shows its own text as the error, and exceptions inside either callback are printed.
 */
package io.dcloud.zhbf.mvp.queryDemandsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * MVP设计模式模块 :Presenter
 */
public class QueryDemandsByIdPresenter extends BasePresenter<QueryDemandsByIdView> {

    QueryDemandsByIdModel model;

    public QueryDemandsByIdPresenter(){
        model = new QueryDemandsByIdModel();
    }
    public void queryDemandsById(String id) {
        try {
            // Wrapped so that an exception while showing the loading state is only printed and the
            // request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryDemandsById(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                //成功返回
                try {

                    JSONObject jsonObject = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Compares the string form of status, so a numeric 1 and the string "1" both
                    // count as success.
                    if (jsonObject.get("status")!=null&& jsonObject.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> result = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().queryDemandsByIdSuccess(result);
                    } else if (jsonObject.get("msg")!=null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }else{
                        getView().showError(jsonObject.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object obj) {
                try {
                    getView().hideLoading();
                    getView().showError(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //仓库执行出现错误，或其它数据处理上。
            }
        });
    }
}
