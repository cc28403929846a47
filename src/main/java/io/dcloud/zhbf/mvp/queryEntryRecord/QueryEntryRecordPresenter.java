/*
 * Requests a page of entry application records through its model and hands the view a list of maps
 * when status is "1", or the server's msg otherwise. Loading is shown first and hidden in both
 * callbacks, and any exception during handling is printed.
 */
package io.dcloud.zhbf.mvp.queryEntryRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

/**
 * 查询入驻申请记录
 */
public class QueryEntryRecordPresenter extends BasePresenter<QueryEntryRecordView> {

    QueryEntryRecordModel model = new QueryEntryRecordModel();

    //查询入驻申请记录
    public void queryEntryRecord(String orderType,String orderStatus,String pageNo,String pageSize) {
        try { getView().showLoading(""); } catch (Exception e) { e.printStackTrace();  }
    
        // The four filter and paging arguments are forwarded unchanged as strings, in the same
        // order.
        model.queryEntryRecord(orderType,orderStatus,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject json = JSON.parseObject(result.toString());
                    getView().hideLoading();
                
                    if(json.get("status") != null &&  json.get("status").toString().equals("1")) {
                        // Unlike the lookups by id, the result field is parsed as a list, one map
                        // per record.
                        List<ExtendMap<String,Object>> queryEntryRecordResult =  ResponseParse.parseMapListData(json.getString("result"));
                        getView().queryEntryRecordSuccess(queryEntryRecordResult);
                    }else if(json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
                    }
                }catch (Exception e) { e.printStackTrace(); }
            }
        
            @Override
            public void OnErrorReturn(Object result) {
                try {
                    // Hiding comes first so the loading state ends even if showError then fails.
                    getView().hideLoading();
                    getView().showError(result.toString());
                }catch (Exception e) { e.printStackTrace(); }
            }
        });
    }
}
