/*
 * Runs one lookup by id for the view: it shows loading, hands the id to its model, and when the
 * reply arrives hides loading and either passes the parsed result map to the view's success method
 * or shows an error message.
 */
package io.dcloud.zhbf.mvp.queryEnterpriseDemandsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 根据ID查询企业需求
 */
public class QueryEnterpriseDemandsByIdPresenter extends BasePresenter<QueryEnterpriseDemandsByIdView> {

    /**
     * One model per presenter, created with it and reused for every lookup.
     */
    QueryEnterpriseDemandsByIdModel model = new QueryEnterpriseDemandsByIdModel();

    //根据ID查询企业需求
    public void queryEnterpriseDemandsById(String id) {
        // Wrapped on its own so an exception from the view does not stop the request below from
        // being sent.
        try { getView().showLoading(""); } catch (Exception e) { e.printStackTrace();  }
    
        model.queryEnterpriseDemandsById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject json = JSON.parseObject(result.toString());
                    getView().hideLoading();
                
                    // Status is compared as text, so a number 1 or the string "1" both count as
                    // success; for example {"status":0,"msg":"x"} shows x through showError
                    // instead.
                    if(json.get("status") != null &&  json.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> queryEnterpriseDemandsByIdResult = ResponseParse.parseMapData(json.getString("result"));
                        getView().queryEnterpriseDemandsByIdSuccess(queryEnterpriseDemandsByIdResult);
                    }else if(json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
                    }else {
                        getView().showError(json.get("msg").toString());
                    }
                }catch (Exception e) { e.printStackTrace(); }
            }
        
            @Override
            public void OnErrorReturn(Object result) {
                try {
                    getView().hideLoading();
                    getView().showError(result.toString());
                }catch (Exception e) { e.printStackTrace(); }
            }
        });
    }
}
