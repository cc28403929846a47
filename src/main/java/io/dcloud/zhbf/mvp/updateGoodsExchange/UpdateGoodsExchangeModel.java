/*
 * Posts the caller's goods exchange map as given to UPDATE_GOODS_EXCHANGE with request kind 1 and
 * the extra "raw" argument, under the current user's Authorization token.
 */
package io.dcloud.zhbf.mvp.updateGoodsExchange;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UpdateGoodsExchangeModel extends BaseModel {
    public void updateGoodsExchange(HashMap<String, Object> params, IDataRequestCallBack callBack) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_GOODS_EXCHANGE, params, headers, callBack, "raw");
    }
}
