/*
 * Loads banners for a site and reports them to the attached view. bannerList shows a loading
 * indicator, then BannerListModel sends the request and the anonymous callback interprets the JSON
 * reply. Status 1 gives a parsed list for bannerSuccess. Another status with a msg, or a transport
 * error, goes to showError after the indicator is hidden.
 */
package io.dcloud.zhbf.mvp.banner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class BannerListPresenter extends BasePresenter<BannerListView> {
    BannerListModel model;

    public BannerListPresenter() {
        this.model = new BannerListModel();
    }

    public void bannerList(String site) {
        // Guarded so that an exception from the view call does not prevent the request from going
        // out.
        try {
            getView().showLoading("");
        } catch (Exception err) {
            err.printStackTrace() ;
        }

        model.bannerList(site, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing comes first, so a reply that is not a JSON object throws before
                    // hideLoading is reached.
                    JSONObject jObj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Checked through toString, so 1 and "1" both count as success; a reply such
                    // as status 2 with no msg ends with nothing reported.
                    if (jObj.get("status") != null && jObj.get("status").toString().equals("1")) {
                        // The result field becomes a list of maps, one per banner.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(jObj.getString("result"));
                        getView().bannerSuccess(list);
                        return;
                    }
                    if (jObj.get("msg") != null) {
                        getView().showError(jObj.get("msg").toString());
                        return;
                    }
                } catch (Exception err) {
                    err.printStackTrace() ;
                }
            }

            @Override
            public void OnErrorReturn(Object msg) {
                // A transport failure is reported the same way as a server msg, through showError
                // after hiding the indicator.
                try {
                    getView().hideLoading();
                    getView().showError(msg.toString());
                } catch (Exception err) {
                    err.printStackTrace() ;
                }
            }
        });
    }
}
