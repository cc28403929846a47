/*
 * Submits the user's auth info through SaveAuthInfoModel and maps the JSON reply onto the view. A
 * loading indicator is shown before the request and hidden once a reply or an error arrives. A
 * reply with status "1" goes to saveAuthInfoSuccess with its msg, and any other status goes to
 * showError. Each view call is wrapped in its own try block, so an exception from the view is
 * printed instead of propagated.
 */
package io.dcloud.zhbf.mvp.saveAuthInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class SaveAuthInfoPresenter extends BasePresenter<SaveAuthInfoView> {
    SaveAuthInfoModel model = new SaveAuthInfoModel();
    /**
     *  saveAuthInfo
     * @param params
     * */
    public void saveAuthInfo(HashMap<String, Object> params) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.saveAuthInfo(params,new IDataRequestCallBack() {
            /**
             * 成功
             * @param data
             */
            @Override
            public void OnSuccessReturn(Object data) {

                try {
                    JSONObject jsonObject= JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // The status is compared through toString, so {"status":1,"msg":"saved"}
                    // yields saveAuthInfoSuccess("saved").
                    if(jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1") ){
                        String msg = jsonObject.get("msg") != null ? jsonObject.get("msg").toString() : "";
                        getView().saveAuthInfoSuccess(msg);
                    }else {
                        if(jsonObject.get("msg") != null) {
                            // When a failed reply has no msg, the view only sees hideLoading.
                            getView().showError(jsonObject.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 失败
             * @param data
             */
            @Override
            public void OnErrorReturn(Object data) {
                try {
                    getView().hideLoading();
                    // The raw error object's text is shown unchanged.
                    getView().showError(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
