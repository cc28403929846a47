/*
 * Drives the company list screen. orgList shows a loading indicator and asks OrgListModel for
 * companies matching a name. It then parses the JSON reply and hands either the company rows or
 * the server's message to the attached OrgListView. Every view call and parse step is wrapped in
 * try/catch that prints and swallows exceptions, so failures are only logged.
 */
package io.dcloud.zhbf.mvp.orgList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class OrgListPresenter extends BasePresenter<OrgListView> {
    OrgListModel model = new OrgListModel();

    public void orgList(String orgName){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.orgList(orgName, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    // The loader is hidden only after the body parses as a JSON object; a parse
                    // exception jumps straight to the catch.
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success; a failed
                    // reply without msg shows the user nothing.
                    if(jsonObject.get("status")!=null && jsonObject.get("status").toString().equals("1")){
                        List<ExtendMap<String, Object>> orgList = ResponseParse.parseMapListData(jsonObject.getString("result"));
                        getView().orgListSuccess(orgList);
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
                    getView().showError(error.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
