/*
 * Requests today's dishes for the current user, sending that user's id as the only parameter and
 * the user's JWT token as the Authorization header; the reply goes unparsed to the callback.
 */
package io.dcloud.zhbf.mvp.getToDayDishes;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetToDayDishesModel extends BaseModel {
   public void getToDayDishes(IDataRequestCallBack callBack){
       HashMap<String, Object> map = new HashMap<String, Object>();
       map.put("userId", ConfigData.getCurrentUser().getUserId());
      Map<String, String> header = new HashMap<>();
      header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
      submitDataRequst(0, "https://api.example/ZhbfOrder/app/getToDayDishes", map, header, callBack);
   }
}
