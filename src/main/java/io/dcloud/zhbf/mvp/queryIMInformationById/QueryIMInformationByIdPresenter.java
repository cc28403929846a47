/*
 * Drives the IM information query: shows a loading indicator, asks the model for the record, then
 * hides the indicator and either passes the parsed result map to queryIMInformationByIdSuccess or
 * sends the server's msg or the transport error to showError. Each view call is wrapped in
 * try/catch, so a detached view or malformed reply is printed rather than thrown.
 */
package io.dcloud.zhbf.mvp.queryIMInformationById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryIMInformationByIdPresenter extends BasePresenter<QueryIMInformationByIdView> {

    QueryIMInformationByIdModel model = new QueryIMInformationByIdModel();

    public void queryIMInformationById(String id){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryIMInformationById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try{
                    // Because parsing precedes hideLoading, a reply that is not a JSON object
                    // throws, is printed, and no view method runs.
                    JSONObject map = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Only a status whose string form equals "1" counts as success: 1 or "1" pass,
                    // while "01" or 2 fall to the error branch.
                    if (map.get("status")!=null&&map.get("status").toString().equals("1")){
                        ExtendMap<String, Object> extendMap = ResponseParse.parseMapData(map.getString("result"));
                        getView().queryIMInformationByIdSuccess(extendMap);
                    }else{
                        // A failure reply lacking msg ends with just the indicator hidden.
                        if (map.get("msg")!=null){
                            getView().showError(map.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try{
                    getView().hideLoading();
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
