/*
 * Runs one paged notification query for the attached view: it shows loading, has
 * QueryAllNotifyModel send pageNo and pageSize, and on reply hides loading and gives the view
 * either the parsed list or an error text. Each view call goes through getView() from
 * BasePresenter.
 */
package io.dcloud.zhbf.mvp.queryAllNotify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllNotifyPresenter extends BasePresenter<QueryAllNotifyView> {
    QueryAllNotifyModel model = new QueryAllNotifyModel();

    public void queryAllNotify(String pageNo, String pageSize) {
        try {
            // Only printed on failure, so the query below still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllNotify(pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    // Parsing precedes hideLoading, so an unparsable body ends in the catch with
                    // loading still shown and no error shown.
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // The null check guards toString; status 1 as a number or string matches,
                    // other replies show msg if it exists, and otherwise only loading is hidden.
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> page = ResponseParse.parseMapData(json.getString("result"));
                        // Entries are taken from the companies field inside result, e.g. three
                        // objects there give three maps.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(page.getString("companies"));
                        getView().queryAllNotifySuccess(list);
                    } else if (json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                // A failure from the model hides loading and shows error.toString().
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
