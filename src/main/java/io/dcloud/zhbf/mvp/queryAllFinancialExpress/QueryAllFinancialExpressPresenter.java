/*
 * Runs one financial express query for the attached view. It shows loading, calls the model, and
 * on reply hides loading, then either passes result.companies to the view as a list of maps when
 * status is "1" or reports msg through showError. Transport errors also reach showError. The list
 * is read from the companies key even for this endpoint.
 */
package io.dcloud.zhbf.mvp.queryAllFinancialExpress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllFinancialExpressPresenter  extends BasePresenter<QueryAllFinancialExpressView> {
    QueryAllFinancialExpressModel model=new QueryAllFinancialExpressModel();
    //{{requestVarFun
    public void queryAllFinancialExpress(String title, String pageNo, String pageSize){
        // An exception here, such as when no view is attached, is printed and does not stop the
        // request.
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.queryAllFinancialExpress(title,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    // Loading is hidden before the status check, so both the success branch and
                    // the msg branch leave it hidden.
                    getView().hideLoading();
                    if (jsonObject.get("status")!=null&&jsonObject.get("status").toString().equals("1")) {
                        // 以下开始解析
                        List<ExtendMap<String, Object>> companies= ResponseParse.parseMapListData(ResponseParse.parseMapData(jsonObject.getString("result")).getString("companies"));
                        //解析完毕，把解析结果传到视图上
                        getView().queryAllFinancialExpressSuccess(companies);
                    } else {
                        // A non-success reply without msg produces no error message for the view.
                        if (jsonObject.get("msg")!=null) {
                            getView().showError(jsonObject.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    // The error object's toString is shown as is, so its text depends on what the
                    // base model passes in.
                    getView().showError(error.toString());
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //}}requestVarFun
}
