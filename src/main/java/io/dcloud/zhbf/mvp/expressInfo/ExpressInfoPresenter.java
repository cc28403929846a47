/*
 * Loads express details for a record. It shows a loader and calls ExpressInfoModel. On success it
 * unpacks the reply twice, first the result object and then that object's list field, and hands
 * the view a list of maps. Errors from the server or the transport hide the loader and show a
 * message.
 */
package io.dcloud.zhbf.mvp.expressInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class ExpressInfoPresenter extends BasePresenter<ExpressInfoView> {
    ExpressInfoModel model = new ExpressInfoModel();

    /**
     * 获取快递信息
     *
     * @param recordId  入库登记id
     */
    public void expressInfo(String recordId) {
        try {
            // A failure to show the loader is printed and skipped, so the request still runs.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.model.expressInfo(recordId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject responseObj =
                            JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // The text form of status is compared, so both a numeric 1 and the string "1"
                    // succeed.
                    if (responseObj.get("status") != null &&
                            responseObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> mapResult =
                                ResponseParse.parseMapData(
                                        responseObj.getString("result"));
                        // The entries are read from result.list. For example, the reply
                        // {status:1,result:{list:[{...},{...}]}} gives the view two maps.
                        List<ExtendMap<String, Object>> mapListResult =
                                ResponseParse.parseMapListData(mapResult.getString("list"));
                        getView().expressInfoSuccess(mapListResult);
                    } else if (responseObj.get("msg") != null) {
                        getView().showError(responseObj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object response) {
                try {
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
