/*
 * Sends a paged list query filtered by title and type, with page size and page number as strings,
 * plus the current user's JWT token as the Authorization header; the base model performs the
 * request and the raw reply reaches the callback unparsed.
 */
package io.dcloud.zhbf.mvp.getUfInfoList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetUfInfoListModel extends BaseModel {
   public void getUfInfoList(String title,String type,String pageSize,String pageNo, IDataRequestCallBack callBack){
       HashMap<String, Object> map = new HashMap<String, Object>();
       map.put("title", title);
       map.put("type", type);
       map.put("pageSize", pageSize);
       map.put("pageNo", pageNo);
      Map<String, String> header = new HashMap<>();
      header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
      submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getUfInfoList", map, header, callBack);
   }
}
