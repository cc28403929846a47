/*
 * Runs a demand list request filtered by status. It shows a loading indicator and passes status
 * and paging to QueryAllDemandsModel. The callback then hides the indicator and gives
 * QueryAllDemandsView either the parsed rows or an error text. Each view call and parse step is
 * wrapped so an exception is printed, not propagated.
 */
package io.dcloud.zhbf.mvp.queryAllDemands;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllDemandsPresenter extends BasePresenter<QueryAllDemandsView> {

    QueryAllDemandsModel model=new QueryAllDemandsModel();

    public void queryAllDemands(String status, String pageNo, String pageSize){
        try {
            // An exception here is printed and ignored, so the request is sent even if the
            // indicator could not be shown.
            getView().showLoading("");
        }catch (Exception ex){
            ex.printStackTrace();
        }

        model.queryAllDemands(status, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object returnObj) {
                try {
                    JSONObject json = JSON.parseObject(returnObj.toString());
                    getView().hideLoading();
                    // This status is the response field, not the status argument. It counts as
                    // success only when its text equals "1", so 1 passes and "01" fails.
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {

                        // The result field is turned into a map, and its companies entry is turned
                        // into the row list passed to the view.
                        List<ExtendMap<String, Object>> data = ResponseParse.parseMapListData(  ResponseParse.parseMapData(json.getString("result")).getString("companies") );
                        getView().queryAllDemandsSuccess(data);
                    } else {
                        if (json.get("msg") != null)
                            getView().showError(json.get("msg").toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object returnObj) {
                try {

                    getView().hideLoading();
                    getView().showError(returnObj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
