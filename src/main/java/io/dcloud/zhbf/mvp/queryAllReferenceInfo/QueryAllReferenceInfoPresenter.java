/*
 * Runs one paged list request for a view and reports the outcome back to it. It first shows a
 * loading indicator, then passes the type and page arguments to the model along with a callback.
 * When the callback fires, the indicator is hidden and the view gets either the parsed list or an
 * error text. Each view call is wrapped in try/catch, so a failure there is printed and dropped
 * instead of being thrown.
 */
package io.dcloud.zhbf.mvp.queryAllReferenceInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllReferenceInfoPresenter extends BasePresenter<QueryAllReferenceInfoView> {
    QueryAllReferenceInfoModel model = new QueryAllReferenceInfoModel();
    public void queryAllReferenceInfo(String type, String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        model.queryAllReferenceInfo(type, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    // Parsing happens before hideLoading, so a body that is not a JSON object
                    // throws here and leaves the indicator showing.
                    JSONObject resultData = JSON.parseObject(result.toString());
                    getView().hideLoading();
                    // The status is compared through toString, so both a JSON number 1 and the
                    // string "1" count as success. A missing status or any other value takes the
                    // error branch.
                    if (resultData.get("status") != null && resultData.get("status").toString().equals("1")) {
                        // The list sits two levels deep: the "result" string is parsed as a map,
                        // and that map's "companies" field is parsed as a list of maps.
                        ExtendMap<String, Object> tmpData = ResponseParse.parseMapData(resultData.getString("result"));
                        List<ExtendMap<String,Object>> reportData = ResponseParse.parseMapListData(tmpData.getString("companies"));
                        getView().queryAllReferenceInfoSuccess(reportData);
                    } else {
                        // With no msg the user sees nothing more than the indicator disappearing.
                        if (resultData.get("msg") != null) {
                            getView().showError(resultData.get("msg").toString());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
