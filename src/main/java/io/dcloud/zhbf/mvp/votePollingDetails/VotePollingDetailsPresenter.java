/*
 * Loads polling details for its view. It shows a loading indicator, asks the model to fetch by id,
 * hides the indicator on any reply, then hands the parsed "result" map to the view when status is
 * 1, or else shows the server's message. Transport errors are shown as text, and exceptions are
 * printed and swallowed rather than passed up.
 */
package io.dcloud.zhbf.mvp.votePollingDetails;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class VotePollingDetailsPresenter extends BasePresenter<VotePollingDetailsView> {

    VotePollingDetailsModel model = new VotePollingDetailsModel();

    public void votePollingDetails(String id) {
        try {
            // A failure to reach the view here is caught so that the fetch still starts.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.votePollingDetails(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject rep = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // The text comparison accepts a numeric 1 or the string "1", but not 1.0.
                    if ((rep.get("status") != null) && rep.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> mapData = ResponseParse.parseMapData(rep.getString("result"));
                        getView().votePollingDetailsSuccess(mapData);
                    } else {
                        // When the reply carries no "msg", the failure is silent apart from the
                        // indicator being hidden.
                        if (null != (rep.get("msg"))) {
                            getView().showError(rep.get("msg").toString());
                        }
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
