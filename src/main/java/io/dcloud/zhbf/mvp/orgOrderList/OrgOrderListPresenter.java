/*
 * Loads a page of a company's payment bills. orgOrderList shows a loader and passes entryId,
 * status, pageSize and pageNo as strings to OrgOrderListModel, then unwraps the reply for
 * OrgOrderListView. The list sits one level down, under result.companies, so two parsing steps run
 * before the view gets its rows. Exceptions from view calls or parsing are printed and swallowed.
 */
package io.dcloud.zhbf.mvp.orgOrderList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class OrgOrderListPresenter extends BasePresenter<OrgOrderListView> {
    OrgOrderListModel model = new OrgOrderListModel();

    /**
     * 企业缴费账单列表
     * @param entryId
     * @param status
     * @param pageSize
     * @param pageNo
     */
    public void orgOrderList(String entryId,String status,String pageSize,String pageNo ){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.orgOrderList(entryId,status,pageSize,pageNo, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    // The loader is hidden only after the body parses as a JSON object; a parse
                    // exception skips straight to the catch.
                    getView().hideLoading();
                    if(jsonObject.get("status")!=null && jsonObject.get("status").toString().equals("1")){
                        // result is an object, not the list itself; e.g.
                        // {"status":"1","result":{"companies":[{...},{...}]}} yields a two-row
                        // list.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(jsonObject.getString("result"));
                        String orderListStr = result.getString("companies");
                        List<ExtendMap<String, Object>> orgListData = ResponseParse.parseMapListData(orderListStr);
                        getView().orgOrderListSuccess(orgListData);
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
                    // Transport failures hide the loader, then show the error's text.
                    getView().hideLoading();
                    getView().showError(error.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
