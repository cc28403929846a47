/*
 * Loads banners for a site and hands them to the view. Loading is shown first and hidden on any
 * reply. A status of "1" delivers the result parsed as a list of maps; otherwise the server msg or
 * the transport error is shown. Exceptions are printed, not rethrown.
 */
package io.dcloud.zhbf.mvp.ufGetBannerList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class UfBannerListPresenter extends BasePresenter<UfBannerListView> {
    UfBannerListModel model = new UfBannerListModel();

    public void bannerList(String site) {
        try {
            getView().showLoading("");
        } catch (Exception e) {

            e.printStackTrace();
        }

        model.bannerList( site, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // Unlike in the menu and order presenters, result here is itself the
                        // array, so it is parsed straight into a list with no inner key.
                        List<ExtendMap<String,Object>> ret = ResponseParse.parseMapListData(jsonObject.getString("result"));
                        getView().bannerSuccess(ret);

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
                    // The view shows the transport error object's text as it is.
                    getView().showError(o.toString());
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }
}
