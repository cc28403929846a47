/*
 * Loads the serviceTel.json list through ServiceTelModel and gives it to the view. Unlike the
 * other presenters, it reads no status or msg. The presence of a "serviceTel" key alone decides
 * success, and both failure paths show the same fixed message. Loading is shown before the request
 * and hidden in either callback.
 */
package io.dcloud.zhbf.mvp.serviceTel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class ServiceTelPresenter extends BasePresenter<ServiceTelView> {
    ServiceTelModel model = new ServiceTelModel();
    /**
     *  serviceTel
     * */
    public void serviceTel() {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.serviceTel(new IDataRequestCallBack() {
            /**
             * 成功
             * @param data
             */
            @Override
            public void OnSuccessReturn(Object data) {

                try {
                    JSONObject jsonObject= JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // {"serviceTel":[{...}]} yields a one-element list, and a reply without the
                    // key goes to the fixed error.
                    if(jsonObject.get("serviceTel") != null ){
                        List<ExtendMap<String,Object>> list = ResponseParse.parseMapListData(jsonObject.getString("serviceTel"));
                        getView().serviceTelSuccess(list);
                    }else {
                            getView().showError("无数据");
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
                    // The error payload is ignored; the same fixed text as a missing key is shown.
                    getView().showError("无数据");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
