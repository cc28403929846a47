/*
 * Drives the examination submission for an AddExamineView. It shows a loading state, hands the
 * parameters to its own AddExamineModel and turns the asynchronous reply into view calls. A reply
 * that arrives is parsed as JSON and the loading state is hidden. The status field then decides
 * between the success callback and an error message. A transport failure hides loading and shows
 * the failure text.
 */
package io.dcloud.zhbf.mvp.addExamine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class AddExaminePresenter extends BasePresenter<AddExamineView> {
    AddExamineModel model = new AddExamineModel();
    public void addExamine(HashMap<String,Object> params)
    {
        try {
            // Failures here are only printed, so the request is still sent even if the view cannot
            // show loading.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.addExamine(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject response = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success, and a
                    // missing status takes the error branch.
                    if (response.get("status") != null && response.get("status").toString().equals("1")) {
                        ExtendMap<String,Object> resultMap = ResponseParse.parseMapData(response.getString("result"));
                        // success is reported only when the result is empty
                        if(resultMap == null || resultMap.size() == 0)
                        {
                            String msg = response.getString("msg");
                            getView().addExamineSuccess(msg);
                        }
                    } else {
                        // If the reply has no msg field, the view gets neither a success nor an
                        // error call.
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
