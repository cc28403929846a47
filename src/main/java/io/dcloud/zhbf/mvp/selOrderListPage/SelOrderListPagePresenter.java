/*
 * Runs the two paged order queries for the view. Each one shows loading, calls the matching model
 * method, and on a reply hides loading and parses it. Both queries report through the same success
 * callback, so that callback alone does not tell an unfiltered page from a today-only page. A
 * status of "1" yields the list found under result.companies; otherwise the server msg or the
 * transport error is shown. Exceptions from parsing or from the view are printed, not rethrown.
 */
package io.dcloud.zhbf.mvp.selOrderListPage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class SelOrderListPagePresenter extends BasePresenter<SelOrderListPageView> {
    SelOrderListPageModel model = new SelOrderListPageModel();

    /**
     * pageNum and pageSize are passed to the model unchanged, as strings.
     */
    public void selOrderListPage(String pageNum, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {

            e.printStackTrace();
        }

        model.selOrderListPage(pageNum, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // Parsing takes two steps: result is read as an object, then its companies
                        // string is read as a list of maps, which reaches the view as the orders.
                        ExtendMap<String,Object> ret = ResponseParse.parseMapData(jsonObject.getString("result"));
                        List<ExtendMap<String,Object>> companies = ResponseParse.parseMapListData(ret.getString("companies"));
                        getView().selOrderListPageSuccess(companies);

                    } else if (jsonObject.get("msg") != null) {
                        // A status other than "1" that has no msg causes no view call beyond
                        // hiding the loading indicator.
                        getView().showError(jsonObject.get("msg").toString());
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

    /**
     * Same flow as selOrderListPage, except that the model adds today's date as both start and
     * end.
     */
    public void selOrderListPageByDate(String pageNum, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {

            e.printStackTrace();
        }

        model.selOrderListPageByDate(pageNum, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> ret = ResponseParse.parseMapData(jsonObject.getString("result"));
                        // Uses the same companies extraction as the unfiltered query, so both
                        // queries fill the view through selOrderListPageSuccess.
                        List<ExtendMap<String,Object>> companies = ResponseParse.parseMapListData(ret.getString("companies"));
                        getView().selOrderListPageSuccess(companies);

                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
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
