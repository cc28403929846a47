/*
 * Loads a page of investment news for the view through QueryAllInvestmentNewsById_101Model. On a
 * status "1" reply it parses result as an object, takes the companies array from it, and passes
 * those rows to queryAllInvestmentNewsById_101Success. Other statuses show msg if present;
 * transport errors hide the indicator and show the error text.
 */
package io.dcloud.zhbf.mvp.queryAllInvestmentNewsById_101;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllInvestmentNewsById_101Presenter extends BasePresenter<QueryAllInvestmentNewsById_101View> {
    QueryAllInvestmentNewsById_101Model model = new QueryAllInvestmentNewsById_101Model();

    public void queryAllInvestmentNewsById_101(String title, String industryId, String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllInvestmentNewsById_101(title, industryId, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // status is matched as text, so 1 and "1" both succeed. A status of 0 with msg
                    // "none" calls showError("none").
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> page = ResponseParse.parseMapData(json.getString("result"));
                        // The news rows sit under companies in the page object, the same key the
                        // chain-project and goods-exchange replies use.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(page.getString("companies"));
                        getView().queryAllInvestmentNewsById_101Success(list);
                    } else if (json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
