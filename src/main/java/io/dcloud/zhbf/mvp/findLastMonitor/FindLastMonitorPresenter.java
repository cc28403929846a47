/*
 * Loads the latest monitoring data for an enterprise. It shows a loader and calls
 * FindLastMonitorModel. On a status 1 reply it parses the result field into a map for the view. A
 * reply with another status shows its msg, if there is one. Transport errors hide the loader and
 * show the error text.
 */
package io.dcloud.zhbf.mvp.findLastMonitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class FindLastMonitorPresenter extends BasePresenter<FindLastMonitorView> {
    FindLastMonitorModel model = new FindLastMonitorModel();

    /**
     * 获取最新监控信息
     *
     * @param entId  企业ID
     */
    public void findLastMonitor(String entId) {
        try {
            // A failure to show the loader is printed and skipped, so the request still goes out.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.model.findLastMonitor(entId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject responseObj =
                            JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Comparing the text form accepts a numeric 1 as well as the string "1".
                    if (responseObj.get("status") != null &&
                            responseObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> mapResult =
                                ResponseParse.parseMapData(
                                        responseObj.getString("result"));

                        getView().findLastMonitorSuccess(mapResult);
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
