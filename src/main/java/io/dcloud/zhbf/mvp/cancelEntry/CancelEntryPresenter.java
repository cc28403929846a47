/*
 * Cancels an entry record and reports the outcome to the attached view. cancelEntry shows a
 * loading indicator, then CancelEntryModel sends the request and the anonymous callback reads the
 * JSON reply. Status 1 passes the server's msg to cancelEntrySuccess. Another status with a msg,
 * or a transport error, goes to showError after the indicator is hidden.
 */
package io.dcloud.zhbf.mvp.cancelEntry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class CancelEntryPresenter extends BasePresenter<CancelEntryView> {
    CancelEntryModel model;

    public CancelEntryPresenter() {
        this.model = new CancelEntryModel();
    }

    public void cancelEntry(String recordId) {
        // Guarded so that the cancel request is still sent if the view call throws.
        try {
            getView().showLoading("");
        } catch (Exception err) {
            err.printStackTrace() ;
        }

        model.cancelEntry(recordId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject jObj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Compared as text, so 1 and "1" both mean success; a failing status without
                    // msg ends with nothing reported.
                    if (jObj.get("status") != null && jObj.get("status").toString().equals("1")) {
                        // getString yields null when msg is absent, so the view can receive null
                        // here.
                        String msg = jObj.getString("msg");
                        getView().cancelEntrySuccess(msg);
                        return;
                    }
                    if (jObj.get("msg") != null) {
                        getView().showError(jObj.get("msg").toString());
                        return;
                    }
                } catch (Exception err) {
                    err.printStackTrace() ;
                }
            }

            @Override
            public void OnErrorReturn(Object msg) {
                // Transport errors hide the indicator, then report the error text.
                try {
                    getView().hideLoading();
                    getView().showError(msg.toString());
                } catch (Exception err) {
                    err.printStackTrace() ;
                }
            }
        });
    }
}
