/*
 * Publishes a theme on behalf of an AddThemeIssueView. Loading is shown before the model call.
 * When a reply arrives it is parsed as JSON and loading is hidden. Status "1" then passes the msg
 * text to addThemeIssueSuccess, while other statuses show msg as an error. Transport failures hide
 * loading and show the failure text, and exceptions in either callback are only printed.
 */
package io.dcloud.zhbf.mvp.addThemeIssue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddThemeIssuePresenter extends BasePresenter<AddThemeIssueView> {
    AddThemeIssueModel model = new AddThemeIssueModel();
    public void addThemeIssue(HashMap<String,Object> params)
    {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addThemeIssue(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject response = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // Status is matched by its text, so a numeric 1 also counts, and a missing
                    // status is treated as failure.
                    if (response.get("status") != null && response.get("status").toString().equals("1")) {
                        String msg = response.getString("msg");
                        getView().addThemeIssueSuccess(msg);
                    } else {
                        if(response.get("msg") != null) {
                            getView().showError(response.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object data) {
                try {
                    getView().hideLoading();
                    getView().showError(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
