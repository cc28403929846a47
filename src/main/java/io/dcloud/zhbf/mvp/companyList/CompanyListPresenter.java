/*
 * Loads the company list for a CompanyListView. It shows loading, asks CompanyListModel for the
 * data, and on reply hides loading. A successful reply has its result field parsed into rows for
 * the view; otherwise the msg field is shown as an error. Exceptions raised anywhere in the
 * callbacks are printed and swallowed.
 */
package io.dcloud.zhbf.mvp.companyList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class CompanyListPresenter extends BasePresenter<CompanyListView> {
    CompanyListModel model=new CompanyListModel();
    public void companyList(){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.companyList(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object o) {
                try {
                    JSONObject result = JSON.parseObject(o.toString());
                    getView().hideLoading();
                    if (result.get("status")!=null&&result.get("status").toString().equals("1")) {
                        // On success the data comes from the result field, not msg. ResponseParse
                        // turns that JSON text into a list of ExtendMap rows, one map per company
                        // entry.
                        List<ExtendMap<String,Object>> data=ResponseParse.parseMapListData(result.getString("result"));
                        getView().companyListSuccess(data);
                    } else {
                        // Only a non-null msg is shown, so a failed reply without one leaves the
                        // screen silent.
                        if (result.get("msg")!=null) {
                            getView().showError(result.get("msg").toString());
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
                    getView().showError(o.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
