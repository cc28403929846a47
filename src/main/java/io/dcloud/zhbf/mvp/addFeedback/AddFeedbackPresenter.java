/*
 * Submits user feedback. It shows loading on AddFeedbackView, forwards the map to
 * AddFeedbackModel, and converts the JSON reply into addFeedbackSuccess or showError. Every
 * exception inside the callbacks is printed and swallowed, so the view gets no message for those
 * cases.
 */
package io.dcloud.zhbf.mvp.addFeedback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddFeedbackPresenter extends BasePresenter<AddFeedbackView> {

    AddFeedbackModel model = new AddFeedbackModel();

    public void addFeedback(HashMap<String, Object> hashMap) {
        try {
            // Kept in its own try so a loading error cannot block the submission.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addFeedback(hashMap, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object reponse) {
                try {
                    // Parsed ahead of hideLoading, so an unparsable reply keeps the spinner
                    // showing.
                    JSONObject res = JSON.parseObject(reponse.toString());
                    getView().hideLoading();
                    // For example {"status":"0","msg":"bad"} fails the check and shows "bad" as an
                    // error, whereas status 1 reports success with msg.
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        String msg = res.getString("msg");
                        getView().addFeedbackSuccess(msg);
                    } else if (res.get("msg") != null) {
                        getView().showError(res.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errorReponse) {
                try {
                    getView().hideLoading();
                    getView().showError(errorReponse.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
