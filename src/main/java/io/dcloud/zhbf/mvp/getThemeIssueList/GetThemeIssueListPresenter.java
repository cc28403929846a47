/*
 * Loads a page of a theme's issues: it shows loading, calls GetThemeIssueListModel, then turns the
 * JSON reply into a list for the view or shows the server or transport error. Each view call has
 * its own try/catch that only prints the exception.
 */
package io.dcloud.zhbf.mvp.getThemeIssueList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class GetThemeIssueListPresenter extends BasePresenter<GetThemeIssueListView> {
    GetThemeIssueListModel model = new GetThemeIssueListModel();

    public void getThemeIssueList(String themeId, String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.getThemeIssueList(themeId, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject obj = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Success needs a status that prints as "1"; any other value shows msg if it
                    // is present and otherwise nothing.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        // The list is read from the companies field inside result, the same
                        // nesting the order list uses. A reply like
                        // {"status":"1","result":{"companies":[{...},{...}]}} yields two maps.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(ResponseParse.parseMapData(obj.getString("result")).getString("companies"));
                        getView().getThemeIssueListSuccess(list);
                    } else if (obj.get("msg") != null) {
                        getView().showError(obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object response) {
                try {
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
