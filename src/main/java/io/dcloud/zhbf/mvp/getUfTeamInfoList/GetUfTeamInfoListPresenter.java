/*
 * Loads one page of teams for a GetUfTeamInfoListView. After showing a loading state, it passes
 * the four filter and paging strings to GetUfTeamInfoListModel. On reply it hides loading and
 * gives the view either a list of maps or an error text.
 */
package io.dcloud.zhbf.mvp.getUfTeamInfoList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class GetUfTeamInfoListPresenter extends BasePresenter<GetUfTeamInfoListView> {
    GetUfTeamInfoListModel model = new GetUfTeamInfoListModel();

    public void getUfTeamInfoList(String name, String type, String pageSize, String pageNo){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getUfTeamInfoList(name, type, pageSize, pageNo,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject res = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    // The status passes when its text is "1", so a number 1 and a string "1" both
                    // count.
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        // The result is an object, not a list. The rows sit in its companies
                        // field, which is parsed a second time into one map per entry.
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(res.getString("result"));
                        List<ExtendMap<String, Object>> resultList = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().getUfTeamInfoListSuccess(resultList);
                    } else {
                        if (res.get("msg") != null)
                            getView().showError(res.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errMsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
