/*
 * Drives the enterprise name search. It shows a loader and forwards the search and paging
 * arguments to FindEntByNameModel. On a status 1 reply it passes the parsed result object, not a
 * list, to the view. Any other reply that has a msg becomes an error message. Transport errors
 * hide the loader and show the error text.
 */
package io.dcloud.zhbf.mvp.findEntByName;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class FindEntByNamePresenter extends BasePresenter<FindEntByNameView> {
    FindEntByNameModel model = new FindEntByNameModel();

    /**
     * 模糊查询获取企业列表
     *
     *
     * @param entName   企业名称
     * @param pageNo    页码
     */
    public void findEntByName(String entName, String pageNo,String pageSize,String timeStamp,String sign) {
        try {
            // An exception here is printed and ignored, so the search is still sent.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.model.findEntByName(entName, pageNo,pageSize,timeStamp,sign, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject responseObj =
                            JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both a numeric 1 and the string "1" count as
                    // success.
                    if (responseObj.get("status") != null &&
                            responseObj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> mapResult =
                                ResponseParse.parseMapData(
                                        responseObj.getString("result"));

                        getView().findEntByNameSuccess(mapResult);
                    } else if (responseObj.get("msg") != null) {
                        getView().showError(responseObj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object response) {
                try {
                    getView().hideLoading();
                    getView().showError(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
