/*
 * Confirms an order for a ConfirmOrderView. It passes the caller's parameter map to
 * ConfirmOrderModel under a loading indicator. It then reports success or shows the server's msg
 * as an error.
 */
package io.dcloud.zhbf.mvp.confirmOrder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView> {
    ConfirmOrderModel model=new ConfirmOrderModel();
    /**
     * The map is handed straight to the model, so any field the endpoint needs must already be in
     * it.
     */
    public void confirmOrder(HashMap<String,Object> params){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.confirmOrder(params,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject result = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (result.get("status")!=null&&result.get("status").toString().equals("1")) {
                        // On success the server's msg is not used; the view receives a fixed
                        // confirmation string.
                        getView().confirmOrderSuccess("已提交");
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
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
