/*
 * Fetches an organisation's report entries for a month and hands them to the attached
 * ReportInfoByOrgView. reportInfoByOrg shows a loading indicator and calls ReportInfoByOrgModel.
 * The callback hides the indicator, parses result and then its infoList field into a list of maps,
 * and either delivers that list or shows an error.
 */
package io.dcloud.zhbf.mvp.reportInfoByOrg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class ReportInfoByOrgPresenter extends BasePresenter<ReportInfoByOrgView> {

    ReportInfoByOrgModel model = new ReportInfoByOrgModel();

    public void reportInfoByOrg(String orgId, String monthStr) {

        try {
            // A failure while showing the indicator is only printed, so the request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.reportInfoByOrg(orgId, monthStr, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject resultJSONObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (resultJSONObject.get("status") != null && resultJSONObject.get("status").toString().equals("1")) {

                        ExtendMap<String, Object> extendMap = ResponseParse.parseMapData(resultJSONObject.getString("result"));
                        // For a result of {"infoList":[{...}]}, this yields a one-element list.
                        List<ExtendMap<String, Object>> extendMaps = ResponseParse.parseMapListData(extendMap.getString("infoList"));
                        getView().reportInfoByOrgSuccess(extendMaps);
                    } else {
                        // On a failed status, msg is shown when present; otherwise the view only
                        // sees the indicator hidden.
                        if (resultJSONObject.get("msg") != null) {
                            getView().showError(resultJSONObject.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    // Transport failures show the error object's string form as the message.
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
