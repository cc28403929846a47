/*
 * Fetches team information by id for a QueryTeamInfoByIdView. It shows a loading indicator, sends
 * the id through QueryTeamInfoByIdModel, and hides the indicator when the reply arrives. A reply
 * with status "1" is parsed into a map for the view; any other reply, or a transport error,
 * becomes an error text.
 */
package io.dcloud.zhbf.mvp.queryTeamInfoById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryTeamInfoByIdPresenter extends BasePresenter<QueryTeamInfoByIdView> {
    QueryTeamInfoByIdModel model = new QueryTeamInfoByIdModel();

    public void queryTeamInfoById(String id) {
        try {
            // In a try block so that a view failure is only printed and the lookup still runs.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryTeamInfoById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject tempResult = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Status goes through toString before the comparison, so {"status":1} and
                    // {"status":"1"} both reach the success branch.
                    if (tempResult.get("status") != null && tempResult.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> data = ResponseParse.parseMapData(tempResult.getString("result"));
                        getView().queryTeamInfoByIdSuccess(data);

                    } else {
                        // A rejected reply with no msg field produces no error on screen.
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
                    // Transport failures also hide the indicator before the response text is shown
                    // as the error.
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
