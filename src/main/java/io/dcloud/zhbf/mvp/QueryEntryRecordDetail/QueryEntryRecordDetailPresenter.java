/*
 * Drives the entry-record detail screen: it shows a loading indicator, asks the model for one
 * record, and turns the model's callback into view calls. A success response is parsed as JSON,
 * and the view gets either the parsed "result" map or the server's "msg" as an error. Every view
 * call is wrapped in try/catch so exceptions are printed rather than rethrown.
 */
package io.dcloud.zhbf.mvp.QueryEntryRecordDetail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryEntryRecordDetailPresenter extends BasePresenter<QueryEntryRecordDetailView> {

    QueryEntryRecordDetailModel model = new QueryEntryRecordDetailModel();


    public void queryEntryRecordDetail(String recordId)
    {
        try {
            // Wrapped in its own try so a failure here, such as getView() throwing, is printed and
            // the request below is still sent.
            getView().showLoading("");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        model.queryEntryRecordDetail(recordId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object ret) {
                try {

                    // The response is read through toString(), so any object whose string form is
                    // a JSON object works here.
                    JSONObject json = JSON.parseObject(ret.toString());
                    getView().hideLoading();

                    // The status is compared through toString(), so a numeric 1 and a string "1"
                    // both count as success. For {"status":0,"msg":"x"} the code falls to the next
                    // branch and shows "x". If there is neither a matching status nor a msg, the
                    // loading indicator is hidden and nothing else happens.
                    if(json.get("status")!=null && json.get("status").toString().equals("1"))
                    {
                        // Only the "result" field is passed on, after it is converted into an
                        // ExtendMap by ResponseParse.
                        ExtendMap<String,Object> map = ResponseParse.parseMapData( json.getString("result"));

                        getView().queryEntryRecordDetailSuccess(map);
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
                    // The error payload goes to the view as its string form, with no JSON parsing.
                    getView().showError(ret.toString());
                }catch (Exception ex)
                {

                    ex.printStackTrace();
                }
            }
        });

    }
}
