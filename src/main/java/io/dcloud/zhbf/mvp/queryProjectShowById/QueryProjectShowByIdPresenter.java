/*
 * Runs the project-show lookup for a view. It shows loading, has the model send the request, and
 * then passes the reply either as a parsed map to queryProjectShowByIdSuccess or as a message to
 * showError. Loading is hidden on both callback paths before reporting. View calls are wrapped in
 * try/catch, so their exceptions are printed, not thrown.
 */
package io.dcloud.zhbf.mvp.queryProjectShowById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryProjectShowByIdPresenter extends BasePresenter<QueryProjectShowByIdView> {
    /**
     * A single model instance serves every lookup this presenter makes.
     */
    QueryProjectShowByIdModel model = new QueryProjectShowByIdModel();

    public void queryProjectShowById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryProjectShowById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    // Parsing comes before hideLoading, so a reply that fails to parse leaves
                    // loading shown.
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // toString lets number 1 and string "1" match alike. Other statuses fall
                    // through to msg.
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(json.getString("result"));
                        getView().queryProjectShowByIdSuccess(map);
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
