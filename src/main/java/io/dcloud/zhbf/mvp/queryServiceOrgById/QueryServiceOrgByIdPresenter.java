/*
 * Fetches one service organisation for a QueryServiceOrgByIdView. A loading indicator is shown
 * first, then QueryServiceOrgByIdModel sends the id. The reply hides the indicator and ends either
 * in queryServiceOrgByIdSuccess with the parsed map or in showError.
 */
package io.dcloud.zhbf.mvp.queryServiceOrgById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryServiceOrgByIdPresenter extends BasePresenter<QueryServiceOrgByIdView> {
    QueryServiceOrgByIdModel model = new QueryServiceOrgByIdModel();

    public void queryServiceOrgById(String id) {
        // Kept in its own try so that an exception from the view does not stop the request.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryServiceOrgById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject tempResult = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Success needs a status whose text is "1", e.g.
                    // {"status":1,"result":{"name":...}}; the result string is then turned into
                    // one ExtendMap.
                    if (tempResult.get("status") != null && tempResult.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(tempResult.getString("result"));
                        getView().queryServiceOrgByIdSuccess(data);

                    } else {
                        // A failure reply with no msg leaves the screen without an error message.
                        if (tempResult.get("msg") != null) {
                            getView().showError(tempResult.get("msg").toString());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object response) {
                try {
                    // Hides the indicator first so a transport error does not leave it spinning,
                    // then shows the response text.
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
