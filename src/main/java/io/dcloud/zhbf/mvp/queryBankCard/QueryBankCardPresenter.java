/*
 * Fetches the bank card data and gives the view the parsed "result" object as a map. queryBankCard
 * takes no arguments; it shows loading, calls the model, and the callback hides loading and
 * reports the map or an error text.
 */
package io.dcloud.zhbf.mvp.queryBankCard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryBankCardPresenter extends BasePresenter<QueryBankCardView> {

    QueryBankCardModel model = new QueryBankCardModel();
    public void queryBankCard(){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryBankCard(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try{
                    JSONObject json= JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (json.get("status")!=null&&json.get("status").toString().equals("1")) {
                        // Unlike the list queries, the whole result object is passed on without
                        // picking a sub-key.
                        ExtendMap<String,Object> obj= ResponseParse.parseMapData(json.getString("result"));
                        getView().queryBankCardSuccess(obj);
                    }else {
                        // Without a msg field the failure is silent, apart from the loading state
                        // being hidden.
                        if (json.get("msg")!=null)
                            getView().showError(json.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object o) {
                // Transport errors hide loading first, then show the error's string form.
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
