/*
 * Fetches the WeChat payment object for a membership payment. orgMemberWxPayInfo shows a loader
 * and forwards the caller's params unchanged to OrgMemberWxPayInfoModel. On reply it parses the
 * JSON and hands the result map, or the server msg, to OrgMemberWxPayInfoView. Exceptions in any
 * view call or in parsing are printed and swallowed.
 */
package io.dcloud.zhbf.mvp.orgMemberWxPayInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.HashMap;

public class OrgMemberWxPayInfoPresenter extends BasePresenter<OrgMemberWxPayInfoView> {
    OrgMemberWxPayInfoModel model = new OrgMemberWxPayInfoModel();

    /**
     * 获取微信支付对象
     * @param params
     */
    public void orgMemberWxPayInfo(HashMap<String, Object> params){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        // params is passed through as is, so the caller must build every field the payment
        // endpoint expects.
        model.orgMemberWxPayInfo(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Only status "1", as a string or a number, counts as success; otherwise msg
                    // is shown if present, and if it is absent the user sees nothing beyond the
                    // hidden loader.
                    if(jsonObject.get("status")!=null && jsonObject.get("status").toString().equals("1")){
                        ExtendMap<String, Object> wxPayInfo = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().orgMemberWxPayInfoSuccess(wxPayInfo);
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
