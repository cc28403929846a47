/*
 * Runs one pay-info request for a GetWxPayInfoView. It shows a loader, has GetWxPayInfoModel send
 * the request, then hides the loader and gives the view either the parsed result map or an error
 * text. Each group of view calls sits in its own try/catch, so an exception there is printed and
 * swallowed and does not reach the caller.
 */
package io.dcloud.zhbf.mvp.getWxPayInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetWxPayInfoPresenter extends BasePresenter<GetWxPayInfoView> {

    GetWxPayInfoModel model = new GetWxPayInfoModel();

    public void getWxPayInfo(String serialNumber) {
        try {
            // If this throws, the exception is only printed and the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getWxPayInfo(serialNumber, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // status is compared as text, so 1 and "1" both count as success. For any
                    // other status the msg text is shown, and if msg is also absent the view gets
                    // nothing after hideLoading.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map= ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().getWxPayInfoSuccess(map);
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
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
