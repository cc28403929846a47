/*
 * Fetches one record's details for a GetUfInfoDetailsView. It turns the loading indicator on,
 * sends the given id through GetUfInfoDetailsModel, then turns the indicator off and gives the
 * view either the parsed "result" map or an error text. Every step runs inside its own try block,
 * so exceptions are printed and never reach the caller.
 */
package io.dcloud.zhbf.mvp.getUfInfoDetails;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetUfInfoDetailsPresenter extends BasePresenter<GetUfInfoDetailsView> {
   GetUfInfoDetailsModel model = new GetUfInfoDetailsModel();

   public void getUfInfoDetails(String id ) {
      try {
         getView().showLoading("");
      } catch (Exception ex) {
         ex.printStackTrace();

      }

      model.getUfInfoDetails(id, new IDataRequestCallBack() {
         @Override
         public void OnSuccessReturn(Object o) {
            try {
               // Parsing comes before hideLoading, so if the reply is not a JSON object the
               // exception goes to the catch below and hideLoading is not called.
               JSONObject object = JSON.parseObject(o.toString());
               getView().hideLoading();
               if (object.get("status") != null && object.get("status").toString().equals("1")) {
                  ExtendMap<String, Object> ufInfoDetails = ResponseParse.parseMapData(object.getString("result"));
                  getView().getUfInfoDetailsSuccess(ufInfoDetails);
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
