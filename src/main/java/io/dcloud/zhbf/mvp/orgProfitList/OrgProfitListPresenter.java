/*
 * Lists the partner companies an agent manages, filtered by company name and a start/end time
 * range. orgProfitList shows a loader, sends the three strings through OrgProfitListModel, and
 * delivers the rows or the server msg to OrgProfitListView. The rows are read from
 * result.companies, so the reply is unwrapped twice. Exceptions in parsing or view calls are
 * printed and swallowed.
 */
package io.dcloud.zhbf.mvp.orgProfitList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class OrgProfitListPresenter  extends BasePresenter<OrgProfitListView> {
    OrgProfitListModel model = new OrgProfitListModel();

    /**
     * 查询代理商管理合作单位信息列表
     * @param orgName  公司名称
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public void orgProfitList(String orgName,String startTime,String endTime){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.orgProfitList(orgName, startTime, endTime, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Status is compared as text, so 1 and "1" both succeed; a failed reply
                    // without msg shows no error.
                    if(jsonObject.get("status")!=null && jsonObject.get("status").toString().equals("1")){
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(jsonObject.getString("result"));
                        // The rows sit under the companies key of the result object, e.g. result
                        // {"companies":[{...}]} gives one row.
                        String orderListStr = result.getString("companies");
                        List<ExtendMap<String, Object>> orgListData = ResponseParse.parseMapListData(orderListStr);
                        getView().OrgProfitListSuccess(orgListData);
                    }else{
                        if(jsonObject.get("msg")!=null){
                            getView().showError(jsonObject.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    // Network or transport errors hide the loader, then show the error's text.
                    getView().showError(error.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
