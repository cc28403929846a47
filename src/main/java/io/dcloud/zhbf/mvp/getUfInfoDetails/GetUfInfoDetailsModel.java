/*
 * Requests the details of one record by its id, adding the current user's id to the parameters and
 * that user's JWT token as the Authorization header; the raw reply goes to the callback.
 */
package io.dcloud.zhbf.mvp.getUfInfoDetails;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetUfInfoDetailsModel extends BaseModel {
   public void getUfInfoDetails(String id, IDataRequestCallBack callBack){
       HashMap<String, Object> map = new HashMap<String, Object>();
       map.put("userId", ConfigData.getCurrentUser().getUserId());
       map.put("id", id);
      Map<String, String> header = new HashMap<>();
      header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
      submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getUfInfoDetails", map, header, callBack);
   }
}
