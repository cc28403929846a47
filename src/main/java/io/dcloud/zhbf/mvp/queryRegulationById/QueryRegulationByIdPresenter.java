/*
 * Runs the regulation lookup for a view. It shows loading, has the model send the request, and
 * then passes the reply either as a parsed map to queryRegulationByIdSuccess or as a message to
 * showError. Loading is hidden on both callback paths first. Each view call is wrapped in
 * try/catch, so exceptions are printed and never propagate.
 */
package io.dcloud.zhbf.mvp.queryRegulationById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryRegulationByIdPresenter extends BasePresenter<QueryRegulationByIdView> {
    /**
     * A single model instance handles every query from this presenter.
     */
    QueryRegulationByIdModel model = new QueryRegulationByIdModel();

    public void queryRegulationById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryRegulationById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    // Parsing precedes hideLoading, so an unparsable reply keeps loading shown.
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Number 1 and string "1" both match through toString. Any other status with
                    // no msg ends silently.
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(json.getString("result"));
                        getView().queryRegulationByIdSuccess(map);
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
