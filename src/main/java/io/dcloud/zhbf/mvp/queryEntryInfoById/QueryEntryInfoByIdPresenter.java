/*
 * Fetches one entry record by id through its model and reports back to the view: success passes
 * the parsed result map, while an error status with a message or a failed request shows text
 * through showError.
 */
package io.dcloud.zhbf.mvp.queryEntryInfoById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

/**
 * 根据Id查看入驻信息
 */
public class QueryEntryInfoByIdPresenter extends BasePresenter<QueryEntryInfoByIdView> {

    QueryEntryInfoByIdModel model = new QueryEntryInfoByIdModel();

    //根据Id查看入驻信息
    public void queryEntryInfoById(String id) {
        // Loading is shown before sending; each callback hides it again.
        try { getView().showLoading(""); } catch (Exception e) { e.printStackTrace();  }
    
        model.queryEntryInfoById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                // Every step of the reply handling sits in this try, so a parse or view exception
                // is printed rather than thrown out of the callback.
                try {
                    JSONObject json = JSON.parseObject(result.toString());
                    getView().hideLoading();
                
                    if(json.get("status") != null &&  json.get("status").toString().equals("1")) {
                        // The result field is read as a string and parsed into one map.
                        ExtendMap<String,Object> queryEntryInfoByIdResult = ResponseParse.parseMapData(json.getString("result"));
                        getView().queryEntryInfoByIdSuccess(queryEntryInfoByIdResult);
                    }else if(json.get("msg") != null) {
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
