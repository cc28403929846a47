/*
 * Drives the order-list screen: it shows a loading state, asks GetOrderListModel for one page,
 * then parses the JSON reply and hands the view either the list or an error message. Every view
 * call is wrapped in try/catch, so an exception there is printed rather than thrown back into the
 * request callback.
 */
package io.dcloud.zhbf.mvp.getOrderList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class GetOrderListPresenter extends BasePresenter<GetOrderListView> {
    GetOrderListModel model = new GetOrderListModel();

    public void getOrderList(String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.getOrderList(pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject obj = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Success needs a status whose string form is exactly "1", so both a numeric 1
                    // and a string "1" pass. Any other status with no msg field leaves the view
                    // with no message at all.
                    if (obj.get("status") != null && obj.get("status").toString().equals("1")) {
                        // The list sits two levels down: result is parsed as a map, and its
                        // companies field is then parsed as a list of maps.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(ResponseParse.parseMapData(obj.getString("result")).getString("companies"));
                        getView().getOrderListSuccess(list);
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
