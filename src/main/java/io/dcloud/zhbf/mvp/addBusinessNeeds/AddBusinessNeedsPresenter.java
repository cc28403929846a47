/*
 * Coordinates business-needs submission between the view and the model. It shows a loading
 * indicator first, then sends the map. The reply is parsed as JSON, with status "1" routing "msg"
 * to the success callback and any other status routing "msg" to showError. Exceptions thrown by
 * the view or the parser are printed, not propagated.
 */
package io.dcloud.zhbf.mvp.addBusinessNeeds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddBusinessNeedsPresenter extends BasePresenter<AddBusinessNeedsView> {

    AddBusinessNeedsModel model = new AddBusinessNeedsModel();

    public void addBusinessNeeds(HashMap<String, Object> map)
    {
        try {
            // Guarded separately so that a view failure while showing the loading indicator still
            // lets the submission proceed.
            getView().showLoading("");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        model.addBusinessNeeds(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object ret) {
                try {

                    JSONObject json = JSON.parseObject(ret.toString());
                    getView().hideLoading();

                    // For example {"status":"1","msg":"ok"} calls addBusinessNeedsSuccess("ok"),
                    // while {"status":"2"} with no msg only hides loading.
                    if(json.get("status")!=null && json.get("status").toString().equals("1"))
                    {
                        String result = json.getString("msg");

                        getView().addBusinessNeedsSuccess(result);
                    }else if(json.get("msg")!=null)
                    {
                        getView().showError(json.get("msg").toString());
                    }


                }catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object ret) {
                try {
                    getView().hideLoading();
                    // The transport error is shown through its toString() form.
                    getView().showError(ret.toString());
                }catch (Exception ex)
                {

                    ex.printStackTrace();
                }
            }
        });

    }
}
