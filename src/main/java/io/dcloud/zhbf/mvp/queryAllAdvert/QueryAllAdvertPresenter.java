/*
 * Loads a page of adverts filtered by title. queryAllAdvert shows a loading indicator and passes
 * the three strings to QueryAllAdvertModel. On status "1", the callback parses the result object
 * into a map, reads its companies field as a list of maps, and hands that list to
 * queryAllAdvertSuccess. Any other status shows the reply's msg if present, and a transport
 * failure shows its text. Every view call sits in a try block, so exceptions are printed instead
 * of thrown.
 */
package io.dcloud.zhbf.mvp.queryAllAdvert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllAdvertPresenter extends BasePresenter<QueryAllAdvertView> {

    QueryAllAdvertModel model = new QueryAllAdvertModel();

    public void queryAllAdvert(String title, String pageNo, String pageSize) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAllAdvert(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject resultObj = JSON.parseObject(result.toString());
                    getView().hideLoading();
                    // Status is checked as a string, so both 1 and "1" count as success; for
                    // example, status 0 with msg "x" shows "x".
                    if (resultObj.get("status") != null && resultObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(resultObj.getString("result"));
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().queryAllAdvertSuccess(list);
                    } else {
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
                    // The failure text is whatever the callback's result object prints as.
                    getView().showError(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
