/*
 * Fetches one standing-book record by id through SelectStandingBookByIdModel and delivers it to
 * the view as a map. The view shows loading first, and the callback hides it when the reply or an
 * error comes back. On status "1" the "result" field is parsed into an ExtendMap and passed to
 * selectStandingBookByIdSuccess. Any other status goes to showError with the server msg. An
 * exception from the view or from parsing is printed and swallowed.
 */
package io.dcloud.zhbf.mvp.selectStandingBookById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class SelectStandingBookByIdPresenter extends BasePresenter<SelectStandingBookByIdView> {
    SelectStandingBookByIdModel model = new SelectStandingBookByIdModel();
    /**
     *  selectStandingBookById
     * @param id
     * */
    public void selectStandingBookById(String id) {

        // A failing showLoading does not stop the request below from being sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.selectStandingBookById(id,new IDataRequestCallBack() {
            /**
             * 成功
             * @param data
             */
            @Override
            public void OnSuccessReturn(Object data) {

                try {
                    JSONObject jsonObject= JSON.parseObject(data.toString());
                    getView().hideLoading();
                    if(jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1") ){
                        // Only the "result" string is parsed, by ResponseParse.parseMapData;
                        // status and msg are not forwarded to the view.
                        ExtendMap<String,Object> map = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().selectStandingBookByIdSuccess(map);
                    }else {
                        // A non-"1" status without a msg gives no error text at all.
                        if(jsonObject.get("msg") != null) {
                            getView().showError(jsonObject.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 失败
             * @param data
             */
            @Override
            public void OnErrorReturn(Object data) {
                try {
                    getView().hideLoading();
                    // The error payload is shown as its toString text.
                    getView().showError(data.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
