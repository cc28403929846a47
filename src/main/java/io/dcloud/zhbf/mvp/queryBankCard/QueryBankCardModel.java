/*
 * Requests bank-card data with an empty parameter map; the only per-user value sent is the current
 * user's JWT in the Authorization header.
 */
package io.dcloud.zhbf.mvp.queryBankCard;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryBankCardModel extends BaseModel {
    public void queryBankCard(IDataRequestCallBack callBack) {
        // Left empty but still passed, since submitDataRequst takes a parameter map.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_BANK_CARD, params, headers, callBack);
    }
}
