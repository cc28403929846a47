/*
 * Drives the theme list query for a GetThemeListView. It shows a loading indicator, asks
 * GetThemeListModel for the page, and on a reply hides the indicator and hands the view either the
 * parsed list or an error text. Each view call and the parsing run inside try blocks, so their
 * exceptions are printed rather than thrown, and a failing showLoading still lets the request go
 * out.
 */
package io.dcloud.zhbf.mvp.getThemeList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class GetThemeListPresenter extends BasePresenter<GetThemeListView> {
   GetThemeListModel model = new GetThemeListModel();

   public void getThemeList(String themeName,String pageNo,String pageSize ) {
      try {
         getView().showLoading("");
      } catch (Exception ex) {
         ex.printStackTrace();

      }

      model.getThemeList(themeName, pageNo, pageSize, new IDataRequestCallBack() {
         @Override
         public void OnSuccessReturn(Object o) {
            try {
               JSONObject object = JSON.parseObject(o.toString());
               getView().hideLoading();
               // The status is compared as text, so both 1 and "1" pass, while 1.0 or "01" go to
               // the error branch.
               if (object.get("status") != null && object.get("status").toString().equals("1")) {
                  ExtendMap<String, Object> obj = ResponseParse.parseMapData(object.getString("result"));
                  // The list sits under "companies" inside the "result" object.
                  List<ExtendMap<String, Object>> themeList = ResponseParse.parseMapListData(obj.getString("companies"));
                  getView().getThemeListSuccess(themeList);
               } else {
                  if (object.get("msg") != null) {
                     getView().showError(object.get("msg").toString());
                  }
               }

            } catch (Exception ex) {
               ex.printStackTrace();

            }

         }

         @Override
         public void OnErrorReturn(Object o) {
            try {
               getView().hideLoading();
               getView().showError(o.toString());
            } catch (Exception ex) {
               ex.printStackTrace();

            }
         }
      });

   }
}
