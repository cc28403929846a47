/*
 * Drives the collections screen. It shows a loading indicator, asks FindMyCollectionsModel for the
 * data, then hides the indicator in the callback. The view then gets either the parsed list or an
 * error message. A reply counts as success only when its status field reads "1".
 */
package io.dcloud.zhbf.mvp.findMyCollections;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class FindMyCollectionsPresenter extends BasePresenter<FindMyCollectionsView> {
    FindMyCollectionsModel model = new FindMyCollectionsModel();

    public void findMyCollections() {
        // Wrapped so that a failure while showing the indicator is only printed, and the request
        // is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findMyCollections(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // status is compared through toString, so a number 1 or a string "1" both
                    // pass. A reply like {"status":0} with no msg hides the indicator and shows
                    // nothing else.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(jsonObject.getString("result"));
                        getView().findMyCollectionsSuccess(list);
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
