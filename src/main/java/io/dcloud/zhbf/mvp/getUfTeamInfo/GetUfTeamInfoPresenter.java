/*
 * Fetches one team record for a GetUfTeamInfoView. The presenter shows a loading state and asks
 * GetUfTeamInfoModel for the record. On reply it hides loading and gives the view either the
 * parsed result map or an error text.
 */
package io.dcloud.zhbf.mvp.getUfTeamInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetUfTeamInfoPresenter extends BasePresenter<GetUfTeamInfoView> {
    GetUfTeamInfoModel model = new GetUfTeamInfoModel();

    public void getUfTeamInfo(String id){
        // An exception from the view is printed and does not stop the request.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getUfTeamInfo(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject res = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // Comparing toString with "1" accepts both a JSON number 1 and the string "1".
                    // Any other status, or no status at all, counts as failure.
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> teamInfo = ResponseParse.parseMapData(res.getString("result"));
                        getView().getUfTeamInfoSuccess(teamInfo);
                    } else {
                        // If a failed reply has no msg field, the view gets no call at all.
                        if (res.get("msg") != null)
                            getView().showError(res.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errMsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
