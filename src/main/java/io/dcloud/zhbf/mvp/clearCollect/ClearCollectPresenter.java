/*
 * Clears the user's collection for a ClearCollectView. It shows loading and calls
 * ClearCollectModel, then turns the JSON reply into a success call or an error. Success depends on
 * the status field, and the msg field carries the text shown to the user either way.
 */
package io.dcloud.zhbf.mvp.clearCollect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class ClearCollectPresenter extends BasePresenter<ClearCollectView> {
    ClearCollectModel model=new ClearCollectModel();
    public void clearCollect(){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.clearCollect(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject result = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // For example, {"status":"1","msg":"done"} calls clearCollectSuccess("done"),
                    // while {"status":0} with no msg only hides loading.
                    if (result.get("status")!=null&&result.get("status").toString().equals("1")) {
                        String data=result.getString("msg");
                        getView().clearCollectSuccess(data);
                    } else {
                        if (result.get("msg")!=null) {
                            getView().showError(result.get("msg").toString());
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
                    // A transport-level failure is shown as the callback object's string form,
                    // because there is no JSON to parse.
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
