/*
 * Requests a page of the repairs list by page number, page size and status, and hands the entries
 * to RepairsListView. repairsList shows a loading indicator. The model's callback hides it,
 * unwraps result and then its companies field into a list, and either delivers that list or shows
 * an error.
 */
package io.dcloud.zhbf.mvp.repairsList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class RepairsListPresenter extends BasePresenter<RepairsListView> {

    RepairsListModel model = new RepairsListModel();

    /**
     * All three arguments are strings and are passed to the model unchanged.
     */
    public void repairsList(String pageNo, String pageSize, String status) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.repairsList(pageNo,pageSize,status, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject resultJSONObject = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (resultJSONObject.get("status") != null && resultJSONObject.get("status").toString().equals("1")) {

                        // Parsing happens in two levels: result is parsed as a map, then its
                        // companies string as a list of maps. For example, a result of
                        // {"companies":[{...},{...}]} yields a two-element list.
                        ExtendMap<String, Object> extendMap = ResponseParse.parseMapData(resultJSONObject.getString("result"));
                        List<ExtendMap<String, Object>> extendMaps = ResponseParse.parseMapListData(extendMap.getString("companies"));
                        getView().repairsListSuccess(extendMaps);
                    } else {
                        if (resultJSONObject.get("msg") != null) {
                            getView().showError(resultJSONObject.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    // An exception at either parsing level lands here and is only printed, so the
                    // view gets neither success nor error.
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
