/*
 * Fetches a page of park tours for a QueryAllTheParkTourView. It shows a loading indicator, calls
 * QueryAllTheParkTourModel, then hides the indicator in the callback. It then delivers the tour
 * list or an error message.
 */
package io.dcloud.zhbf.mvp.queryAllTheParkTour;

import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllTheParkTourPresenter extends BasePresenter<QueryAllTheParkTourView> {
    QueryAllTheParkTourModel model ;
    public QueryAllTheParkTourPresenter() {
        model = new QueryAllTheParkTourModel();
    }

    public void queryAllTheParkTour(String countyName,String pageNo,String pageSize ){
        try {
            // A failure here is printed, and the request goes ahead.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllTheParkTour(countyName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject result = JSONObject.parseObject(o.toString());
                    getView().hideLoading();
                    // Success is a status whose text is "1". Otherwise the view sees msg if
                    // present, and nothing if it is absent.
                    if (result.get("status")!=null && result.get("status").toString().equals("1")){
                        ExtendMap<String,Object> map = ResponseParse.parseMapData(result.getString("result"));
                        // As with organizations and teams, the tour list is read from the
                        // companies field of the result object.
                        List<ExtendMap<String,Object>> list = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().queryAllTheParkTourSuccess(list);
                    }else if (result.get("msg")!=null){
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
                    // Transport-level errors show the callback's object as text, after the
                    // indicator is hidden.
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
