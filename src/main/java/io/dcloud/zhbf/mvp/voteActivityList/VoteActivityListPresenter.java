/*
 * Loads a page of vote activities for a view. It shows loading and asks the model for the page. On
 * a reply it hides loading, unwraps the list from the response's result object and hands it to the
 * view. A non-success status or a transport error goes to showError instead.
 */
package io.dcloud.zhbf.mvp.voteActivityList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class VoteActivityListPresenter extends BasePresenter<VoteActivityListView> {

    VoteActivityListModel model = new VoteActivityListModel();


    public void voteActivityList(String voteName ,String pageNo ,String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.voteActivityList(voteName, pageNo,pageSize,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject o = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Success needs the status text to be "1". Any other value that comes with a
                    // msg shows that msg.
                    if (o.get("status") != null && o.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> company = ResponseParse.parseMapData(o.getString("result"));
                        // The list sits two levels deep: result is an object whose "companies"
                        // field holds the array. For example,
                        // {"result":{"companies":[{...},{...}]}} yields two maps.
                        String companies = company.getString("companies") ;
                        // If parsing throws here, the catch below only prints the trace and the
                        // view gets no callback.
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(companies);
                        getView().voteActivityListSuccess(result);
                    } else {
                        if (o.get("msg") != null) {
                            getView().showError(o.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errmsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errmsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
