/*
 * Requests one page of park tours for a county name, with the current user's JWT as the
 * Authorization header. The base model's submitDataRequst sends it and reports the raw response to
 * the supplied callback.
 */
package io.dcloud.zhbf.mvp.queryAllTheParkTour;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllTheParkTourModel extends BaseModel {

    public void queryAllTheParkTour(String countyName,String pageNo,String pageSize,IDataRequestCallBack iDataRequestCallBack){
        HashMap<String, Object> params = new HashMap<String,Object>();
        // countyName, pageNo and pageSize are passed through as strings, exactly as given.
        params.put("countyName",countyName);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://www.backend.example/zhbf_api/theParkTour/queryAllTheParkTour", params, headers, iDataRequestCallBack);
    }
}
