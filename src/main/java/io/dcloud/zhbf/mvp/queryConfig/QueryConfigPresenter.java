/*
 * Fetches the configuration map: loading is shown, the model queries without any parameter, and
 * the reply hides loading and gives the view the parsed result map or the server's msg. Exceptions
 * from view calls are caught and printed only.
 */
package io.dcloud.zhbf.mvp.queryConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryConfigPresenter extends BasePresenter<QueryConfigView>{
    QueryConfigModel model = new QueryConfigModel();

    public void queryConfig(){
        try {
            // Kept apart from the request so a failing loading call does not block it.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryConfig(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {
                    JSONObject obj = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // For example, {"status":"1","result":{...}} goes to queryConfigSuccess;
                    // {"status":0,"msg":"x"} shows x; a status other than 1 with no msg shows
                    // nothing.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> json = ResponseParse.parseMapData(obj.getString("result"));
                        getView().queryConfigSuccess(json);
                    } else {
                        if (obj.get("msg") != null) {
                            getView().showError(obj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    // Hides loading on this path too, since the success handling is skipped.
                    getView().hideLoading();
                    getView().showError(error.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
