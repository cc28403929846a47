/*
 * Submits caller-built address fields in a single authorized request and passes the raw reply to
 * the given callback.
 */
package io.dcloud.zhbf.mvp.addAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddAddressModel extends BaseModel {

    public void addAddress(HashMap<String, Object> map, IDataRequestCallBack callBack)
    {
        Map<String, String> token_map = new HashMap<>();
        // Each call reads the current user's token afresh, so a changed login applies to the next
        // request.
        token_map.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The map is passed unchanged; only this method and its sibling models choose the trailing
        // "raw" argument.
        submitDataRequst(1,"https://www.backend.example/zhbf_api/address/addAddress",map,token_map,callBack,"raw");
    }
}
