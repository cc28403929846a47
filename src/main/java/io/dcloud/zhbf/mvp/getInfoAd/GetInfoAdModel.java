/*
 * Sends an ad-info query to the backend getInfoAd endpoint, passing the caller's type as the
 * modelType parameter with no headers, and hands the raw reply to the given callback.
 */
package io.dcloud.zhbf.mvp.getInfoAd;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 查询广告
 */

public class GetInfoAdModel extends BaseModel {
    public  void  getInfoAd(String  type,final IDataRequestCallBack iDataRequestCallBack){
        Map<String, Object> params = new HashMap<>();
        params.put("modelType",type);
        Map<String, String> headers = new HashMap<>();
        submitDataRequst(0, "https://backend.example/ZhbfOrder/funExtend/getInfoAd", params, headers, iDataRequestCallBack);
    }
}
