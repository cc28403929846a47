/*
 * Drives the code request for its view. It shows a loading indicator, asks the model to send, and
 * hides the indicator on any reply. On status 1 it gives the parsed "result" map to the view, and
 * otherwise it shows the server's message. Transport errors are shown as text, and exceptions are
 * printed and swallowed so that none reaches the caller.
 */
package io.dcloud.zhbf.mvp.voteSendSmsCode;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class VoteSendSmsCodePresenter extends BasePresenter<VoteSendSmsCodeView> {

    VoteSendSmsCodeModel model = new VoteSendSmsCodeModel();

    public void sendSmsCode(String userName, String mobile) {
        try {
            // This is guarded so that a failure to reach the view does not block sending the code.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.sendSmsCode(userName, mobile, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject rep = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Status is matched as text, so 1 or "1" succeed and 1.0 does not.
                    if ((rep.get("status") != null) && rep.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> mapData = ResponseParse.parseMapData(rep.getString("result"));
                        getView().voteSendSmsCodeSuccess(mapData);
                    } else {
                        // A failed reply without "msg" produces no error on screen.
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
