/*
 * Loads one work-news item by id and reports it to the attached QueryWorkNewsByIdView.
 * queryWorkNewsById shows a loading indicator and passes the id to QueryWorkNewsByIdModel. The
 * callback hides the indicator before it either delivers the parsed result map or shows an error.
 */
package io.dcloud.zhbf.mvp.queryWorkNewsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryWorkNewsByIdPresenter extends BasePresenter<QueryWorkNewsByIdView> {

    QueryWorkNewsByIdModel model = new QueryWorkNewsByIdModel();

    public void queryWorkNewsById(String id) {
        try {
            // Exceptions from the view are printed and ignored, so the request still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryWorkNewsById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    // Parsing uses the body's string form. An exception anywhere below is printed
                    // and the remaining view calls are skipped.
                    JSONObject resultJSONObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Success needs a status that prints as "1", for example the number 1 or the
                    // string "1". Otherwise msg is shown if it is present.
                    if (resultJSONObject.get("status") != null && resultJSONObject.get("status").toString().equals("1")) {

                        ExtendMap<String, Object> extendMap = ResponseParse.parseMapData(resultJSONObject.getString("result"));
                        getView().queryWorkNewsByIdSuccess(extendMap);
                    } else {
                        if (resultJSONObject.get("msg") != null) {
                            getView().showError(resultJSONObject.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
