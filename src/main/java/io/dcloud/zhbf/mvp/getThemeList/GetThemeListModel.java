/*
 * Sends a theme list query, filtered by theme name and paged by page number and size, through the
 * base model with the current user's JWT token in the Authorization header; the callback receives
 * the raw reply.
 */
package io.dcloud.zhbf.mvp.getThemeList;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetThemeListModel extends BaseModel {
   public void getThemeList(String themeName,String pageNo,String pageSize , IDataRequestCallBack callBack){
       HashMap<String, Object> map = new HashMap<String, Object>();
       map.put("themeName", themeName);
       map.put("pageNo", pageNo);
       map.put("pageSize", pageSize);
      Map<String, String> header = new HashMap<>();
      header.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
      submitDataRequst(0, "https://api.example/ZhbfOrder/uf/getThemeList", map, header, callBack);
   }
}
