/*
 * Requests an SMS code for a mobile number through Get_sms_codeModel and reports to a
 * Get_sms_codeView. Loading is shown first and hidden in either callback. Status 1 yields a fixed
 * success text, and other replies show msg when present. Transport errors show the error object's
 * text.
 */
package io.dcloud.zhbf.mvp.get_sms_code;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ResponseParse;

public class Get_sms_codePresenter extends BasePresenter<Get_sms_codeView> {

    Get_sms_codeModel model = new Get_sms_codeModel();

    public void get_sms_code(String sUserMobile) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.get_sms_code(sUserMobile, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {

                    JSONObject jsonObject = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // If parsing result throws here, the success callback below is skipped.
                        ResponseParse.parseMapData(jsonObject.getString("result"));

                        // On this branch the view gets the fixed message 发送成功, not any text from
                        // the server.
                        getView().get_sms_codeSuccess("发送成功");
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object object) {
                try {
                    getView().hideLoading();
                    getView().showError(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
