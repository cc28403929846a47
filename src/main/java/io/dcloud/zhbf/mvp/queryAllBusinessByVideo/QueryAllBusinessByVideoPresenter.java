/*
 * Loads a page of corporate video entries filtered by enterprise name. Both public overloads
 * delegate to one private method, which shows a loading indicator and calls
 * QueryAllBusinessByVideoModel. The callback parses a reply with status "1" into a result map,
 * reads its companies field as a list, and returns the list with the caller's isTop flag. Other
 * statuses show the reply's msg if present, and transport failures show their text. Exceptions are
 * printed rather than thrown.
 */
package io.dcloud.zhbf.mvp.queryAllBusinessByVideo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllBusinessByVideoPresenter extends BasePresenter<QueryAllBusinessByVideoView> {

    QueryAllBusinessByVideoModel model = new QueryAllBusinessByVideoModel();

    /**
     * This overload passes isTop as false.
     */
    public void queryAllBusinessByVideo(String entName, String pageNo, String pageSize) {

        queryAllBusinessByVideoToDealWith(false, entName, pageNo, pageSize);

    }

    public void queryAllBusinessByVideo(boolean isTop, String entName, String pageNo, String pageSize) {

        queryAllBusinessByVideoToDealWith(isTop, entName, pageNo, pageSize);

    }

    /**
     * isTop is not sent to the model; it is only captured by the callback and handed back
     * unchanged with the list. For example, a call with (true, "a", "1", "10") ends in
     * queryAllBusinessByVideoSuccess(true, list).
     */
    private void queryAllBusinessByVideoToDealWith(boolean isTop, String entName, String pageNo, String pageSize) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAllBusinessByVideo(entName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject resultObj = JSON.parseObject(result.toString());
                    getView().hideLoading();
                    if (resultObj.get("status") != null && resultObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(resultObj.getString("result"));
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().queryAllBusinessByVideoSuccess(isTop, list);
                    } else {
                        // Without a msg field, a failing status only hides the indicator.
                        if (resultObj.get("msg") != null) {
                            getView().showError(resultObj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object result) {
                try {
                    getView().hideLoading();
                    getView().showError(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
