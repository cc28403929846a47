/*
 * Posts a caller-built order record map for the current user, adding only the user's JWT as the
 * Authorization header; the callback receives the raw reply.
 */
package io.dcloud.zhbf.mvp.addOrderRecord;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddOrderRecordModel extends BaseModel {

    /**
     * 添加订单记录
     */
    public void addOrderRecord(HashMap<String,Object> params,IDataRequestCallBack dataRequstCallBack)
    {
        Map<String,String> header = new HashMap<>();
        header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(1, "https://service.example/ZhbfOrder/app/addOrderRecord", params, header, dataRequstCallBack);
    }
}
