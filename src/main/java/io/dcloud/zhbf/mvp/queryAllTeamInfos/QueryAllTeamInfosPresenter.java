/*
 * Queries team information by type and name for a QueryAllTeamInfosView through
 * QueryAllTeamInfosModel. It wraps the call in a loading indicator and routes the callback's
 * outcome to queryAllTeamInfosSuccess or showError.
 */
package io.dcloud.zhbf.mvp.queryAllTeamInfos;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllTeamInfosPresenter extends BasePresenter<QueryAllTeamInfosView> {
    QueryAllTeamInfosModel model ;
    public QueryAllTeamInfosPresenter() {
        model = new QueryAllTeamInfosModel();
    }

    public void queryAllTeamInfos(String type, String name, String pageNo, String pageSize){
        try {
            // Exceptions while showing the indicator are printed and do not stop the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAllTeamInfos(type, name, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    // The raw response is turned to text and parsed as a JSON object. A parse
                    // failure is caught below and printed, and the view is not called.
                    JSONObject result = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (result.get("status")!=null && result.get("status").toString().equals("1")){
                        // The team list sits under result.companies, so result is parsed as an
                        // object first and the array text is taken from its companies field.
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(result.getString("result"));
                        List<ExtendMap<String, Object>> team = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().queryAllTeamInfosSuccess(team);
                    }else if (result.get("msg") != null){
                        getView().showError(result.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    getView().showError(o.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
