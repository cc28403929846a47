/*
 * Loads one financial product for the attached view: it shows loading, has the model request it by
 * id, and on reply hides loading and gives the view either the product as a single map or the
 * server's message.
 */
package io.dcloud.zhbf.mvp.queryFinancialProductsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryFinancialProductsByIdPresenter extends BasePresenter<QueryFinancialProductsByIdView> {
    QueryFinancialProductsByIdModel model = new QueryFinancialProductsByIdModel();

    public void queryFinancialProductsById(String id) {
        try {
            // Printed and skipped on failure, so the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryFinancialProductsById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    // Parsing comes before hideLoading, so a body that fails to parse lands in the
                    // catch with loading still shown.
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Status is null-checked and must print as "1"; other replies show msg if
                    // present, and a reply with neither just hides loading.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        // result is parsed as a single object, e.g. "result":{"id":...} gives one
                        // map.
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().queryFinancialProductsByIdSuccess(map);
                    } else if (jsonObject.get("msg") != null) {
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
