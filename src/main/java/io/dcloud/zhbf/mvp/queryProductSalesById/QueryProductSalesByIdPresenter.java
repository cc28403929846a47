/*
 * Connects a product sales view to its model for a lookup by id. A call shows loading and then
 * starts the request. When the reply arrives, loading is hidden. A reply whose status equals "1"
 * has its result field parsed into an ExtendMap for the view; other replies show their msg text,
 * and failed requests show the error object's text.
 */
package io.dcloud.zhbf.mvp.queryProductSalesById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class QueryProductSalesByIdPresenter extends BasePresenter<QueryProductSalesByIdView> {

    QueryProductSalesByIdModel model = new QueryProductSalesByIdModel();

    public QueryProductSalesByIdPresenter() {
    }

    public void queryProductSalesById(String id) {
        try {
            // The loading call is guarded on its own, so a failure here is printed and the request
            // is still made.
            getView().showLoading("");

        } catch (Exception e) {
            e.printStackTrace();

        }
        model.queryProductSalesById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {

                    // Parsing uses the reply's string form, since the callback delivers an untyped
                    // Object.
                    JSONObject jsonObject = JSON.parseObject(o.toString());
                    getView().hideLoading();

                    // Comparing status as a string treats 1 and "1" alike as success; a null
                    // status is checked first and goes to the error branch.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {

                        ExtendMap<String, Object> map = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().queryProductSalesByIdSuccess(map);
                    } else {
                        // The error message appears only when msg is present.
                        if (jsonObject.get("msg") != null) {
                            getView().showError(jsonObject.get("msg").toString());
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object o) {
                try {
                    getView().hideLoading();
                    // Network-level failures report the callback object's string directly.
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
