/*
 * Submits an order record for an AddOrderRecordView and passes the server's result object back. It
 * shows loading, sends the parameters through its model and then parses the reply. On status "1",
 * ResponseParse turns the result field into an ExtendMap that is handed to addOrderRecordSuccess.
 * Otherwise msg is shown as an error. Transport failures hide loading and show the failure text.
 */
package io.dcloud.zhbf.mvp.addOrderRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class AddOrderRecordPresenter extends BasePresenter<AddOrderRecordView> {
    AddOrderRecordModel model = new AddOrderRecordModel();
    public void addOrderRecord(HashMap<String,Object> params)
    {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addOrderRecord(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject response = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    if (response.get("status") != null && response.get("status").toString().equals("1")) {
                        // Unlike the examination flow, the map is passed on whether or not it is
                        // empty, so the view must cope with an empty result.
                        ExtendMap<String,Object> resultMap = ResponseParse.parseMapData(response.getString("result"));
                        getView().addOrderRecordSuccess(resultMap);
                    } else {
                        if(response.get("msg") != null) {
                            getView().showError(response.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void OnErrorReturn(Object data) {
                try {
                    getView().hideLoading();
                    getView().showError(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
