/*
 * Shows a loading indicator, requests today's dishes through GetToDayDishesModel, then hides the
 * indicator and passes the view either the "result" object of a status-1 reply as one map or the
 * reply's "msg" text. Failures reported by the model go to showError as text, and exceptions from
 * any view call or from parsing are only printed.
 */
package io.dcloud.zhbf.mvp.getToDayDishes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetToDayDishesPresenter extends BasePresenter<GetToDayDishesView> {
   GetToDayDishesModel model = new GetToDayDishesModel();

   public void getToDayDishes() {
      try {
         getView().showLoading("");
      } catch (Exception ex) {
         ex.printStackTrace();

      }

      model.getToDayDishes(new IDataRequestCallBack() {
         @Override
         public void OnSuccessReturn(Object o) {
            try {
               JSONObject object = JSON.parseObject(o.toString());
               getView().hideLoading();
               // A reply without status, or with a value whose text is not "1", shows msg only if
               // it is present; otherwise the view gets no further call.
               if (object.get("status") != null && object.get("status").toString().equals("1")) {
                  ExtendMap<String, Object> toDayDishesList = ResponseParse.parseMapData(object.getString("result"));
                  getView().getToDayDishesSuccess(toDayDishesList);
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
