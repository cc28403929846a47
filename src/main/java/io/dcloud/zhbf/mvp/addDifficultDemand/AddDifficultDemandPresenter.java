/*
 * Handles difficult-demand submission for its view. It shows a loading indicator, sends the map
 * through the model, and reads the reply as JSON. When the status string is "1" the server's "msg"
 * goes to addDifficultDemandSuccess; otherwise a present "msg" is shown as an error. Exceptions
 * raised by view calls or parsing are printed.
 */
package io.dcloud.zhbf.mvp.addDifficultDemand;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddDifficultDemandPresenter extends BasePresenter<AddDifficultDemandView> {

    AddDifficultDemandModel model = new AddDifficultDemandModel();

    public void addDifficultDemand(HashMap<String, Object> map)
    {
        try {
            // This has its own try so the request below is sent even if showing the loading
            // indicator fails.
            getView().showLoading("");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        model.addDifficultDemand(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object ret) {
                try {

                    JSONObject json = JSON.parseObject(ret.toString());
                    getView().hideLoading();

                    // A reply such as {"status":0,"msg":"denied"} shows "denied"; a reply with no
                    // status and no msg only hides the loading indicator.
                    if(json.get("status")!=null && json.get("status").toString().equals("1"))
                    {
                        String result = json.getString("msg");

                        getView().addDifficultDemandSuccess(result);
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
                    // The failure is passed to the view as its string form, unparsed.
                    getView().showError(ret.toString());
                }catch (Exception ex)
                {

                    ex.printStackTrace();
                }
            }
        });

    }
}
