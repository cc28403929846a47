/*
 * Runs a vote-polling submission for its view. It shows a loading indicator, asks the model to
 * send the request, then hides the indicator when a reply arrives. A reply with status 1 passes
 * its parsed "result" map to the view, and other replies show the server's message. Transport
 * errors are shown as text, and any exception in these steps is printed and swallowed, so none
 * reaches the caller.
 */
package io.dcloud.zhbf.mvp.voteAddPollingRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class VoteAddPollingRecordPresenter extends BasePresenter<VoteAddPollingRecordView> {

    VoteAddPollingRecordModel model = new VoteAddPollingRecordModel();

    public void voteAddPollingRecord(String voteActionId, String pollingIdStr) {
        // This is guarded on its own so that a failure to reach the view still lets the request go
        // out.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.voteAddPollingRecord(voteActionId, pollingIdStr, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject rep = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Status is compared as text: 1 and "1" both give "1" and count as success,
                    // while 1.0 gives "1.0" and fails.
                    if ((rep.get("status") != null) && rep.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> mapData = ResponseParse.parseMapData(rep.getString("result"));
                        getView().voteAddPollingRecordSuccess(mapData);
                    } else {
                        // A failed reply with no "msg" shows nothing, although the indicator is
                        // already hidden.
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
