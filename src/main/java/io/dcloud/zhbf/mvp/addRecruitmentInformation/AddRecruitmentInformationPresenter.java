/*
 * Coordinates adding recruitment information. It shows a loading indicator, sends the form through
 * AddRecruitmentInformationModel, and parses the reply as JSON. A reply with status 1 is reported
 * through addRecruitmentInformationSuccess with the server's msg. Any other status, or a request
 * error, is reported through showError.
 */
package io.dcloud.zhbf.mvp.addRecruitmentInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddRecruitmentInformationPresenter extends BasePresenter<AddRecruitmentInformationView> {
    AddRecruitmentInformationModel model;
    public AddRecruitmentInformationPresenter() {
        this.model = new AddRecruitmentInformationModel();
    }

    /**
     * 招聘信息添加
     */
    public void addRecruitmentInformation(HashMap<String, Object> params) {
        try {
            // If showing the indicator throws, the exception is printed and the submission still
            // goes ahead.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.addRecruitmentInformation(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object responseInfo) {
                try {
                    JSONObject object = JSON.parseObject(responseInfo.toString());
                    getView().hideLoading();
                    // The check uses the status's text form, so {"status":1,"msg":"saved"} calls
                    // addRecruitmentInformationSuccess("saved"), and "1" sent as a string matches
                    // too.
                    if (object.get("status") != null && object.get("status").toString().equals("1")) {
                        String  msg = object.getString("msg");
                        getView().addRecruitmentInformationSuccess(msg);
                    } else {
                        // If the failed reply carries no msg, the view gets no error text; only
                        // hideLoading has run.
                        if (object.get("msg") != null) {
                            getView().showError(object.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object responseInfo) {
                try {
                    getView().hideLoading();
                    getView().showError(responseInfo.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
