/*
 * Connects the address form to its model. It shows a loading indicator, submits the caller's field
 * map, and then parses the reply as JSON. On status "1" it passes the server's "msg" text to the
 * view as the success result; otherwise it shows that text as an error.
 */
package io.dcloud.zhbf.mvp.addAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    AddAddressModel model = new AddAddressModel();

    public void addAddress(HashMap<String, Object> map)
    {
        try {
            // Failures here are printed and do not stop the request below.
            getView().showLoading("");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        model.addAddress(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object ret) {
                try {

                    JSONObject json = JSON.parseObject(ret.toString());
                    getView().hideLoading();

                    // toString() makes numeric 1 and string "1" match alike; when the status
                    // differs and there is no "msg", the view only has its loading indicator
                    // hidden.
                    if(json.get("status")!=null && json.get("status").toString().equals("1"))
                    {
                        // On success the "msg" field, not a data payload, becomes the result; it
                        // may be null if the server omits it.
                        String result = json.getString("msg");

                        getView().addAddressSuccess(result);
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
                    // The error object is shown through its string form, unparsed.
                    getView().showError(ret.toString());
                }catch (Exception ex)
                {

                    ex.printStackTrace();
                }
            }
        });

    }
}
