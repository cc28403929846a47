/*
 * Runs the list query for a GetUfInfoListView. It shows a loading indicator, asks
 * GetUfInfoListModel for the page, and on a reply hides the indicator and gives the view the
 * parsed list or the error text. The arguments are passed on in the order title, type, page size,
 * page number, so callers must keep that order. Exceptions from view calls and from parsing are
 * printed, not thrown.
 */
package io.dcloud.zhbf.mvp.getUfInfoList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class GetUfInfoListPresenter extends BasePresenter<GetUfInfoListView> {
   GetUfInfoListModel model = new GetUfInfoListModel();

   public void getUfInfoList(String title,String type,String pageSize,String pageNo) {
      try {
         getView().showLoading("");
      } catch (Exception ex) {
         ex.printStackTrace();

      }

      model.getUfInfoList(title, type, pageSize, pageNo, new IDataRequestCallBack() {
         @Override
         public void OnSuccessReturn(Object o) {
            try {
               JSONObject object = JSON.parseObject(o.toString());
               getView().hideLoading();
               // Status is matched as text: 1 and "1" count as success, while a missing status or
               // "0" falls to the msg branch.
               if (object.get("status") != null && object.get("status").toString().equals("1")) {
                  ExtendMap<String, Object> obj = ResponseParse.parseMapData(object.getString("result"));
                  // The rows are read from the "companies" array nested in "result", the same key
                  // the theme list uses.
                  List<ExtendMap<String, Object>> uflist = ResponseParse.parseMapListData(obj.getString("companies"));
                  getView().getUfInfoListSuccess(uflist);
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
