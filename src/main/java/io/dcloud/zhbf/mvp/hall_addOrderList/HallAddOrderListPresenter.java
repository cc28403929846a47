/*
 * Runs one add-order-list request for a HallAddOrderListView. It shows a loader, sends the
 * caller's map through HallAddOrderListModel, then hides the loader and gives the view a parsed
 * result map or an error text. The result is parsed as a single map, not a list.
 */
package io.dcloud.zhbf.mvp.hall_addOrderList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class HallAddOrderListPresenter extends BasePresenter<HallAddOrderListView> {

    HallAddOrderListModel model = new HallAddOrderListModel();

    public void hallAddOrderList(HashMap<String, Object> map) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.hallAddOrderList(map, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Success needs a status whose text is exactly "1". Otherwise msg is shown if
                    // present, and if msg is missing the view only sees hideLoading.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map= ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().hallAddOrderListSuccess(map);
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Exceptions from parsing the reply or from any view call are only printed
                    // here.
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    // The error path hides the loader first and then shows the error object's
                    // text.
                    getView().hideLoading();
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
