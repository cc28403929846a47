/*
 * Loads a list from ServiceClassModel with no parameters and hands it to the view. The presenter
 * shows loading before the call and hides it in both the success and the error callback. With
 * status "1", the "result" string is parsed into a list of ExtendMaps for serviceClassSuccess. Any
 * other status goes to showError, but only when the reply has a msg. Each view call is guarded by
 * its own try block, which prints the stack trace of anything thrown.
 */
package io.dcloud.zhbf.mvp.serviceClass;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class ServiceClassPresenter extends BasePresenter<ServiceClassView> {
    ServiceClassModel model = new ServiceClassModel();
    /**
     *  serviceClass
     * */
    public void serviceClass() {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.serviceClass(new IDataRequestCallBack() {
            /**
             * 成功
             * @param data
             */
            @Override
            public void OnSuccessReturn(Object data) {

                try {
                    JSONObject jsonObject= JSON.parseObject(data.toString());
                    getView().hideLoading();
                    if(jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1") ){
                        // ResponseParse.parseMapListData turns the "result" JSON array text into
                        // one ExtendMap per element.
                        List<ExtendMap<String,Object>> list = ResponseParse.parseMapListData(jsonObject.getString("result"));
                        getView().serviceClassSuccess(list);
                    }else {
                        // For example, {"status":0,"msg":"x"} shows "x", while {"status":0} shows
                        // nothing.
                        if(jsonObject.get("msg") != null) {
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
                    // The transport error is displayed through its toString text.
                    getView().showError(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
