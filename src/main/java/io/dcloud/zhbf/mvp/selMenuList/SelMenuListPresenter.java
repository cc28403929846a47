/*
 * Fetches the current user's menu through the model and reports it to the view. Loading is shown
 * before the request and hidden when any reply arrives. A status of "1" passes the parsed result
 * object to the view; otherwise the server's msg or the transport error is shown.
 */
package io.dcloud.zhbf.mvp.selMenuList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class SelMenuListPresenter extends BasePresenter<SelMenuListView> {
    SelMenuListModel model = new SelMenuListModel();

    public void selMenuList() {
        try {
            getView().showLoading("");
        } catch (Exception e) {

            e.printStackTrace();
        }

        model.selMenuList( new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // The result field is read as a string and reparsed into an ExtendMap, so
                        // a missing result reaches parseMapData as null. Any exception from this
                        // is caught below and only printed, after loading has already been hidden.
                        ExtendMap<String,Object> ret = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().selMenuListSuccess(ret);

                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {

                    getView().hideLoading();
                    getView().showError(o.toString());
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }
}
