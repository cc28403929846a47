/*
 * Requests one page of goods-exchange entries filtered by title and type, with isMine choosing
 * between the user's own entries and the public list.
 */
package io.dcloud.zhbf.mvp.queryAllGoodsExchanges;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.AppConfig;
import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllGoodsExchangesModel extends BaseModel {
    /**
     * isMine is "1" from the user's own editable list and "0" from the public lists.
     */
    public void queryAllGoodsExchanges(String title, String pageNo, String pageSize, String type, String isMine, IDataRequestCallBack callBack) {
        // Each parameter is put under the same key as its argument name. Since all five are
        // strings, a mix-up in argument order on the caller's side is not caught at compile time.
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("isMine", isMine);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_GOODS_EXCHANGES, params, headers, callBack);
    }
}
