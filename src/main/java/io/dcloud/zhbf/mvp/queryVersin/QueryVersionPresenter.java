/*
 * Fetches version information through QueryVersionModel and reports it to the attached
 * QueryVersionView. queryVersion shows a loading indicator. The model's callback then hides it and
 * either passes the parsed result map to queryVersionSuccess or shows an error message.
 */
package io.dcloud.zhbf.mvp.queryVersin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryVersionPresenter extends BasePresenter<QueryVersionView> {

    QueryVersionModel model=new QueryVersionModel();

    public void queryVersion() {
        try {
            // A failure to reach the view here is only printed, so the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryVersion(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject resultJSONObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Success means the status prints as "1". Both the number 1 and the string "1"
                    // pass, while a missing status falls to the error branch.
                    if (resultJSONObject.get("status") != null && resultJSONObject.get("status").toString().equals("1")) {

                        ExtendMap<String, Object> extendMap = ResponseParse.parseMapData(resultJSONObject.getString("result"));
                        getView().queryVersionSuccess(extendMap);

                    } else {
                        // A failed status without msg leaves the view with only its indicator
                        // hidden.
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
