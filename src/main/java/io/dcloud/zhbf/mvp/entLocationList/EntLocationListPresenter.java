/*
 * Loads enterprise locations. It shows a loader and calls EntLocationListModel. On a reply with
 * status 1, Gson deserializes the whole reply into a MapDataBean for the view. Other statuses
 * notify the view through failure and then showError. Transport errors only hide the loader and
 * show the error text.
 */
package io.dcloud.zhbf.mvp.entLocationList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.bean.MapDataBean;

public class EntLocationListPresenter extends BasePresenter<EntLocationListView> {
    EntLocationListModel model = new EntLocationListModel();

    /**
     * 获取企业位置列表
     *
     * @param sign      加密字符串
     * @param timeStamp 时间戳
     */
    public void entLocationList(String sign, String timeStamp) {
        try {
            // Failures while showing the loader are printed and ignored, so the request still goes
            // out.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.model.entLocationList(sign, timeStamp, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject responseObj =
                            JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Because the text form of status is compared, both a numeric 1 and the string
                    // "1" count as success.
                    if (responseObj.get("status") != null &&
                            responseObj.get("status").toString().equals("1")) {
                        Gson gson = new Gson();
                        // 转化为MapDataBean
                        MapDataBean returnBean = gson.fromJson(response.toString(), new TypeToken<MapDataBean>() {}.getType());
                        getView().entLocationListSuccess(returnBean);
                    } else {
                        if (responseObj.get("msg") != null) {
                            // failure receives an empty string, and only when msg exists; the
                            // message text itself goes to showError next.
                            getView().failure("");
                        }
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
