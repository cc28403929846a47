/*
 * Loads the list of types for a GetUnitedFrontTypeView. It takes no arguments and shows a loading
 * state. It then calls GetUnitedFrontTypeModel with a callback that hides loading and sends the
 * view either a list of maps or an error text.
 */
package io.dcloud.zhbf.mvp.getUnitedFrontType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class GetUnitedFrontTypePresenter extends BasePresenter<GetUnitedFrontTypeView> {
    GetUnitedFrontTypeModel model = new GetUnitedFrontTypeModel();

    public void getUnitedFrontType(){
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The model call takes only the callback.
        model.getUnitedFrontType(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object data) {
                try {
                    JSONObject res = JSON.parseObject(data.toString());
                    getView().hideLoading();
                    if (res.get("status") != null && res.get("status").toString().equals("1")) {
                        // Here the result field is itself the array, and it is parsed straight
                        // into one map per element.
                        List<ExtendMap<String, Object>> resultList = ResponseParse.parseMapListData(res.getString("result"));
                        getView().getUnitedFrontTypeSuccess(resultList);
                    } else {
                        // For any status other than "1", msg is shown when present. Without msg
                        // the view is not told anything.
                        if (res.get("msg") != null)
                            getView().showError(res.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object errMsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
