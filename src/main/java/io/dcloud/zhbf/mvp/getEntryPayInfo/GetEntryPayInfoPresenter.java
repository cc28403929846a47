/*
 * Requests the payment parameters for an order through GetEntryPayInfoModel and gives the view a
 * single map rather than a list. The three arguments are passed through unchanged. The view then
 * sees either getEntryPayInfoSuccess with the parsed result object, or showError with the server's
 * msg or the transport error text.
 */
package io.dcloud.zhbf.mvp.getEntryPayInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetEntryPayInfoPresenter extends BasePresenter<GetEntryPayInfoView> {
    GetEntryPayInfoModel model = new GetEntryPayInfoModel();

    public void getEntryPayInfo(String serialNo, String totalAmount, String payType) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getEntryPayInfo(serialNo, totalAmount, payType, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // result here is one JSON object, so parseMapData is used; a reply like
                        // {"status":"1","result":{...}} yields one map.
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().getEntryPayInfoSuccess(map);
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
