/*
 * Records an advert click for the view. It shows a loading indicator, has AdvertClickModel send
 * the advert id, and reads the JSON reply. Status 1 calls advertClickSuccess with the reply's msg.
 * Other statuses and request errors call showError.
 */
package io.dcloud.zhbf.mvp.advertClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class AdvertClickPresenter extends BasePresenter<AdvertClickView> {
    AdvertClickModel model;
    public AdvertClickPresenter() {
        this.model = new AdvertClickModel();
    }

    /**
     * 广告点击
     */
    public void advertClick(String advertId) {
        try {
            // Failures in showing the indicator are printed only, so the click is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.advertClick(advertId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object responseInfo) {
                try {
                    JSONObject object = JSON.parseObject(responseInfo.toString());
                    getView().hideLoading();
                    // Because the status is compared as text, a numeric or string 1 counts as
                    // success, and {"status":0,"msg":"x"} shows "x" as an error.
                    if (object.get("status") != null && object.get("status").toString().equals("1")) {
                        String  msg = object.getString("msg");
                        getView().advertClickSuccess(msg);
                    } else {
                        // A non-success reply without msg ends with the indicator hidden and
                        // nothing shown.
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
