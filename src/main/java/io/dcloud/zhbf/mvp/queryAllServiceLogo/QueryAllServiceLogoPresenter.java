/*
 * Drives the service-logo query for a QueryAllServiceLogoView. It shows a loading indicator, asks
 * QueryAllServiceLogoModel for one page, then hides the indicator in the callback. It then passes
 * the parsed list to the view or shows an error message.
 */
package io.dcloud.zhbf.mvp.queryAllServiceLogo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllServiceLogoPresenter extends BasePresenter<QueryAllServiceLogoView> {
    QueryAllServiceLogoModel model;
    public QueryAllServiceLogoPresenter() {
        model = new QueryAllServiceLogoModel();
    }

    public void queryAllServiceLogo(String businessId, String entName, String pageNo, String pageSize){
        // Any exception from showing the indicator is printed, and the request is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAllServiceLogo(businessId, entName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject result = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // status is compared as text, so both 1 and "1" count as success. Any other
                    // status goes to the msg branch, and with no msg the view hears nothing.
                    if (result.get("status")!=null && result.get("status").toString().equals("1")){
                        // Here result holds the array text of the list directly, unlike the org,
                        // team and park presenters, which unwrap a companies field.
                        List<ExtendMap<String, Object>> queryAllServiceLogo = ResponseParse.parseMapListData(result.getString("result"));
                        getView().queryAllServiceLogoSuccess(queryAllServiceLogo);
                    }else if (result.get("msg") != null){
                        getView().showError(result.get("msg").toString());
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
