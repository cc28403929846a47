/*
 * Loads a vote activity's details for a view. It shows loading and asks the model for the details
 * by id. It then hides loading and either passes the parsed result object to the view or shows the
 * server's msg. Transport errors reported by the model go straight to showError.
 */
package io.dcloud.zhbf.mvp.voteActivityDetails;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class VoteActivityDetailsPresenter extends BasePresenter<VoteActivityDetailsView> {

    VoteActivityDetailsModel model = new VoteActivityDetailsModel();


    public void voteActivityDetails(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.voteActivityDetails(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject o = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Success needs the status text to be "1", whether it is sent as a number or a
                    // string. Any other value, or a missing status, takes the error branch.
                    if (o.get("status") != null && o.get("status").toString().equals("1")) {
                        // Only the "result" field is parsed into a map, so other top-level fields
                        // such as msg are dropped on success.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(o.getString("result"));
                        getView().voteActivityDetailsSuccess(result);
                    } else {
                        if (o.get("msg") != null) {
                            getView().showError(o.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errmsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errmsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
