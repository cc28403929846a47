/*
 * Posts a caller-built body to the relative path /order/addOrderList, with the current user's JWT
 * as Authorization. Like the add-order model, it passes the extra "raw" argument and adds no
 * fields.
 */
package io.dcloud.zhbf.mvp.hall_addOrderList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class HallAddOrderListModel extends BaseModel {

    public void hallAddOrderList(HashMap<String, Object> map, IDataRequestCallBack cb) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "/order/addOrderList", map, headers, cb, "raw");
    }

}
