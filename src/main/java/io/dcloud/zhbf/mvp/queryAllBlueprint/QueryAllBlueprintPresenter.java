/*
 * Loads a page of blueprints filtered by title. queryAllBlueprint shows a loading indicator and
 * passes the three strings to QueryAllBlueprintModel. On status "1", the callback parses the
 * result object into a map, reads its companies field as a list of maps, and gives the list to
 * queryAllBlueprintSuccess. Any other status shows the reply's msg when present, and a transport
 * failure shows the failure text. Exceptions from parsing or the view are printed, not propagated.
 */
package io.dcloud.zhbf.mvp.queryAllBlueprint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllBlueprintPresenter extends BasePresenter<QueryAllBlueprintView> {

    QueryAllBlueprintModel model = new QueryAllBlueprintModel();

    public void queryAllBlueprint(String title, String pageNo, String pageSize) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAllBlueprint(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object result) {
                try {
                    JSONObject resultObj = JSON.parseObject(result.toString());
                    getView().hideLoading();
                    if (resultObj.get("status") != null && resultObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(resultObj.getString("result"));
                        // For example, result {"companies":[]} gives an empty list, which is still
                        // passed to the view.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().queryAllBlueprintSuccess(list);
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
                    getView().showError(result.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
