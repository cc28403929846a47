/*
 * Submits a vote collect record for a view. It shows loading and sends the ids through the model.
 * It then hides loading and passes the parsed result object on success, or the server's msg
 * otherwise. Errors reported by the model are shown through showError.
 */
package io.dcloud.zhbf.mvp.voteAddCollectRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class VoteAddCollectRecordPresenter extends BasePresenter<VoteAddCollectRecordView> {

    VoteAddCollectRecordModel model = new VoteAddCollectRecordModel();


    public void voteAddCollectRecord(String voteActionId, String voteType) {
        try {
            // If showing loading throws, the trace is printed and the request still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.voteAddCollectRecord(voteActionId, voteType, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject o = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // For example, {"status":"1","result":{...}} reaches the view and
                    // {"status":0,"msg":"..."} shows the msg. A missing status with no msg shows
                    // nothing beyond hideLoading.
                    if (o.get("status") != null && o.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(o.getString("result"));
                        getView().voteAddCollectRecordSuccess(result);
                    } else {
                        if (o.get("msg") != null) {
                            getView().showError(o.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errmsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errmsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
