/*
 * Runs one lookup by id for its view: loading is shown before the model sends the request, then
 * hidden when either callback fires, and the reply's result field is parsed into a map for the
 * success method.
 */
package io.dcloud.zhbf.mvp.queryEnterpriseNeedDatabaseById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 根据ID查询企业需求详情
 */
public class QueryEnterpriseNeedDatabaseByIdPresenter extends BasePresenter<QueryEnterpriseNeedDatabaseByIdView> {

    QueryEnterpriseNeedDatabaseByIdModel model = new QueryEnterpriseNeedDatabaseByIdModel();

    //根据ID查询企业需求详情
    public void queryEnterpriseNeedDatabaseById(String id) {
        // A failure here is only printed, so the request is still sent.
        try { getView().showLoading(""); } catch (Exception e) { e.printStackTrace();  }
    
        model.queryEnterpriseNeedDatabaseById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject json = JSON.parseObject(result.toString());
                    getView().hideLoading();
                
                    // Success needs status to read "1" as text; any other status with a msg shows
                    // that msg, and a reply without msg only hides loading.
                    if(json.get("status") != null &&  json.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> queryEnterpriseNeedDatabaseByIdResult = ResponseParse.parseMapData(json.getString("result"));
                        getView().queryEnterpriseNeedDatabaseByIdSuccess(queryEnterpriseNeedDatabaseByIdResult);
                    }else if(json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
                    }
                }catch (Exception e) { e.printStackTrace(); }
            }
        
            @Override
            public void OnErrorReturn(Object result) {
                // Transport errors skip parsing and show the callback's value as the message.
                try {
                    getView().hideLoading();
                    getView().showError(result.toString());
                }catch (Exception e) { e.printStackTrace(); }
            }
        });
    }
}
