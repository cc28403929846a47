/*
 * Searches by entName with paging. queryAll shows a loading indicator and passes the three strings
 * to QueryAllModel. On a reply with status "1", the callback parses the result object into a map,
 * reads its companies field as a list of maps, and gives that list to queryAllSuccess. Any other
 * status shows the reply's msg if one is present, and a transport failure shows the failure text.
 * Exceptions are printed, not propagated.
 */
package io.dcloud.zhbf.mvp.queryAll;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllPresenter extends BasePresenter<QueryAllView> {

    QueryAllModel model = new QueryAllModel();

    public void queryAll(String entName, String pageNo, String pageSize) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAll(entName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject resultObj = JSON.parseObject(result.toString());
                    getView().hideLoading();
                    if (resultObj.get("status") != null && resultObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(resultObj.getString("result"));
                        // The list is parsed in two steps; for example, result
                        // {"companies":[{...},{...}]} gives a two-element list.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().queryAllSuccess(list);
                    } else {
                        // With a failing status and no msg, the indicator is hidden and nothing
                        // else reaches the view.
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
