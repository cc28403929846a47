/*
 * Asks the server to remove one goods-exchange record by its id, with the current user's token as
 * the Authorization header; the outcome comes back through the callback.
 */
package io.dcloud.zhbf.mvp.delGoodsExchange;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DelGoodsExchangeModel extends BaseModel {
    public void delGoodsExchange(String id, IDataRequestCallBack callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Mode 1 with no "raw" argument, as DelAddressModel sends.
        submitDataRequst(1, AppConfig.UrlMethod.DEL_GOODS_EXCHANGE, params, headers, callBack);
    }
}
