/*
 * Submits an entry record through AddEntryRecordModel and routes the JSON reply to
 * AddEntryRecordView. A status of "1" is split two ways by the reply's result object: an empty
 * result means the record was added, while a populated one carries an amount and serial number
 * that go to noPayment. Any other reply with a msg is shown as an error, and transport failures go
 * straight to showError.
 */
package io.dcloud.zhbf.mvp.addEntryRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class AddEntryRecordPresenter extends BasePresenter<AddEntryRecordView> {

    AddEntryRecordModel model = new AddEntryRecordModel();

    public void addEntryRecord(HashMap<String, Object> hashMap) {
        try {
            // Wrapped in its own try so a loading failure does not prevent the model call below.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addEntryRecord(hashMap, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object reponse) {
                try {
                    // Parsing comes before hideLoading, so malformed reply text leaves loading
                    // visible and is only printed.
                    JSONObject res = JSON.parseObject(reponse.toString());
                    getView().hideLoading();
                    // Status is matched by its string form, so 1 and "1" both pass; without a
                    // success status, only a present msg reaches the view.
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map=ResponseParse.parseMapData(res.getString("result"));
                        // For example, a result of {"totalAmount":"20","serialNo":"A1"} leads to
                        // noPayment("20","A1"), while a result that parses to null or an empty map
                        // reports msg as success.
                        if(map==null || map.size()==0) {
                            String msg = res.getString("msg");
                            getView().addEntryRecordSuccess(msg);
                        }else {
                            getView().noPayment(map.getString("totalAmount"),map.getString("serialNo"));
                        }
                    } else if (res.get("msg") != null) {
                        getView().showError(res.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errorReponse) {
                try {
                    getView().hideLoading();
                    getView().showError(errorReponse.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
