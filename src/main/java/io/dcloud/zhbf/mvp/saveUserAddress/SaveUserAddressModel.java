/*
 * Sends a delivery name, phone and address, together with the current user's id, to the
 * address-saving endpoint. The call carries that user's token as the Authorization header, and the
 * reply goes to the caller's callback.
 */
package io.dcloud.zhbf.mvp.saveUserAddress;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class SaveUserAddressModel extends BaseModel {
    public void saveUserAddress(String name, String phone, String address, IDataRequestCallBack callBack) {

        HashMap<String, Object> maps = new HashMap<>();

        // The id here and the token below are both read from the current user at the moment of the
        // call.
        maps.put("userId", ConfigData.getCurrentUser().getUserId());
        maps.put("name", name);
        maps.put("phone", phone);
        maps.put("address", address);

        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, "https://api.example/ZhbfOrder/app/saveUserAddress", maps,headers, callBack);
    }
}
