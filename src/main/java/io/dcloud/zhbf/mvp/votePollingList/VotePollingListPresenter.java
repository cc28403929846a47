/*
 * Loads a page of polling entries for its view. It shows a loading indicator, asks the model to
 * fetch, and hides the indicator on any reply. On status 1 it unwraps a list nested inside the
 * result and hands it to the view, and otherwise it shows the server's message. Transport errors
 * are shown as text, and exceptions are printed and swallowed.
 */
package io.dcloud.zhbf.mvp.votePollingList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class VotePollingListPresenter extends BasePresenter<VotePollingListView> {

    VotePollingListModel model = new VotePollingListModel();

    public void votePollingList(String voteActionId, String titleName, String pageNo, String pageSize) {
        try {
            // This is caught separately so that the fetch is sent even if the view cannot show
            // loading.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.votePollingList(voteActionId, titleName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject rep = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    // Because status is compared as text, 1 and "1" pass while 1.0 does not.
                    if ((rep.get("status") != null) && rep.get("status").toString().equals("1")) {
                        // The result is itself a map; the entry list sits under its "companies"
                        // key, so only that list reaches the view, not paging or other fields.
                        ExtendMap map = ResponseParse.parseMapData(rep.getString("result"));
                        List<ExtendMap<String, Object>> mapList = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().votePollingListSuccess(mapList);
                    } else {
                        // With no "msg" in a failed reply, the view gets no error.
                        if (null != (rep.get("msg"))) {
                            getView().showError(rep.get("msg").toString());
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
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }
}
