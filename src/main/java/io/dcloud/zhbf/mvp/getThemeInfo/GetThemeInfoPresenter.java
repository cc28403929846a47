/*
 * Loads one theme's details: it shows loading, calls GetThemeInfoModel, then parses the JSON reply
 * and passes the result map or an error message to the view. Each view call sits in its own
 * try/catch, so failures are printed and not rethrown.
 */
package io.dcloud.zhbf.mvp.getThemeInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetThemeInfoPresenter extends BasePresenter<GetThemeInfoView> {
    GetThemeInfoModel model = new GetThemeInfoModel();

    public void getThemeInfo(String themeId) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.getThemeInfo(themeId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject obj = JSON.parseObject(response.toString());
                    // Loading is hidden only after the reply has parsed as JSON.
                    getView().hideLoading();
                    // For example, {"status":1,"result":{...}} passes because 1 prints as "1", and
                    // {"status":0,"msg":"x"} shows "x". A reply with neither a passing status nor
                    // a msg shows nothing.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(obj.getString("result"));
                        getView().getThemeInfoSuccess(map);
                    } else if (obj.get("msg") != null) {
                        getView().showError(obj.get("msg").toString());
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
