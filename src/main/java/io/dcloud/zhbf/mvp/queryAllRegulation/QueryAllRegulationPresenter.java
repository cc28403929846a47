/*
 * Loads a title-filtered paged list for its view. It shows a loading indicator, hands the
 * arguments and a callback to the model, then hides the indicator when either callback runs. On
 * success the view receives the list; otherwise it receives the server's msg or the error text.
 * Any exception is printed and swallowed.
 */
package io.dcloud.zhbf.mvp.queryAllRegulation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllRegulationPresenter extends BasePresenter<QueryAllRegulationView> {
    QueryAllRegulationModel model = new QueryAllRegulationModel();
    public void queryAllRegulation(String title, String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        model.queryAllRegulation(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    // If parsing throws, hideLoading is skipped and the indicator stays visible.
                    JSONObject resultData = JSON.parseObject(result.toString());
                    getView().hideLoading();
                    // Only a status whose string form is "1" counts as success, whether the server
                    // sends a number or a string.
                    if (resultData.get("status") != null && resultData.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> tmpData = ResponseParse.parseMapData(resultData.getString("result"));
                        // The list is read from the "companies" field inside the parsed "result"
                        // map.
                        List<ExtendMap<String,Object>> reportData = ResponseParse.parseMapListData(tmpData.getString("companies"));
                        getView().queryAllRegulationSuccess(reportData);
                    } else {
                        // When msg is missing, the view gets no error call.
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
