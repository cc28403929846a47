/*
 * Presents demand-information submission. It shows loading, asks the model to send the map, and
 * interprets the JSON reply. Status "1" passes "msg" to addDemandInformationSuccess. Any other
 * status with a "msg" shows that text through showError, and a transport error shows the error's
 * string.
 */
package io.dcloud.zhbf.mvp.addDemandInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddDemandInformationPresenter extends BasePresenter<AddDemandInformationView> {

    AddDemandInformationModel model = new AddDemandInformationModel();

    public void addDemandInformation(HashMap<String, Object> map)
    {
        try {
            // Errors here are only printed, so the model call below always runs.
            getView().showLoading("");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        model.addDemandInformation(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object ret) {
                try {

                    JSONObject json = JSON.parseObject(ret.toString());
                    getView().hideLoading();

                    // Matching on the string form treats 1 and "1" the same; any other value, or a
                    // missing status, falls to the msg check.
                    if(json.get("status")!=null && json.get("status").toString().equals("1"))
                    {
                        // The success result is the server's "msg" text, which can be null if the
                        // field is absent.
                        String result = json.getString("msg");

                        getView().addDemandInformationSuccess(result);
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
                    // The error is reported as plain text from toString().
                    getView().showError(ret.toString());
                }catch (Exception ex)
                {

                    ex.printStackTrace();
                }
            }
        });

    }
}
