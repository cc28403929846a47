/*
 * Runs one policy-paper list request for its view. It shows a loading state, asks the model for
 * the page, and on reply hides loading. It then either passes the parsed rows to the view or shows
 * an error text. A reply counts as success only when its status reads 1, and the rows come from
 * the companies array inside result.
 */
package io.dcloud.zhbf.mvp.queryAllPolicyPapere_101;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllPolicyPapere_101Presenter extends BasePresenter<QueryAllPolicyPapere_101View>{

    QueryAllPolicyPapere_101Model model = new QueryAllPolicyPapere_101Model();
    public void queryAllPolicyPapere_101(String title,String pageNo,String pageSize){
        try {
            // A failure while showing the loading state is printed and ignored, so the request is
            // still sent.
            this.getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllPolicyPapere_101(title,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object responseInfo) {
                try {
                    JSONObject jsObj = JSON.parseObject(responseInfo.toString());
                    QueryAllPolicyPapere_101Presenter.this.getView().hideLoading();
                    // A status of number 1 and a status of string "1" both pass, because the value
                    // is compared through toString. A missing status or any other value takes the
                    // error branch.
                    if(jsObj.get("status") !=null&& jsObj.get("status").toString().equals("1")) {
                        JSONObject page = ResponseParse.parseMapData(jsObj.getString("result"));
                        // Example: {"status":1,"result":{"companies":[{..},{..}]}} gives the view
                        // a list of two maps.
                        List<ExtendMap<String,Object>>  resultList = ResponseParse.parseMapListData(page.getString("companies"));
                        getView().queryAllPolicyPapere_101Success(resultList);
                    }else{
                        // With no msg field, the view only gets hideLoading and no error text.
                        if(jsObj.get("msg") !=null){
                            QueryAllPolicyPapere_101Presenter.this.getView().showError(jsObj.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void OnErrorReturn(Object throwable) {
                try {
                    QueryAllPolicyPapere_101Presenter.this.getView().hideLoading();
                    // The failure object's toString is the text the user sees.
                    QueryAllPolicyPapere_101Presenter.this.getView().showError(throwable.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
