/*
 * Requests the menu for the current user, sending the user's id as the only parameter and the
 * user's token as the Authorization header. The reply is passed straight to the callback.
 */
package io.dcloud.zhbf.mvp.selMenuList;

import android.util.Log;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class SelMenuListModel extends BaseModel {
    public void selMenuList(IDataRequestCallBack callBack) {

        HashMap<String,Object> maps=new HashMap<>();

        maps.put("userId", ConfigData.getCurrentUser().getUserId());
        Map<String,String> headers=new HashMap<>();
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        Log.e("userId",ConfigData.getCurrentUser().getUserId());
        // Uses request kind 0 and a relative path, while the address save uses kind 1 and a full
        // address.
        submitDataRequst(0, "/menu/selMenuList", maps,headers, callBack);
    }
}
