/*
 * Runs one long-time-dishes request. It shows loading, calls GetLongTimeDishesModel, then hides
 * loading and sends the reply either to getLongTimeDishesSuccess as a single parsed map or to
 * showError. Success requires the status field to read "1" as text.
 */
package io.dcloud.zhbf.mvp.getLongTimeDishes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetLongTimeDishesPresenter extends BasePresenter<GetLongTimeDishesView> {
  GetLongTimeDishesModel model = new GetLongTimeDishesModel();

  public void getLongTimeDishes() {
    try {
      getView().showLoading("");
    } catch (Exception e) {
      e.printStackTrace();
    }
    model.getLongTimeDishes(new IDataRequestCallBack() {
      @Override
      public void OnSuccessReturn(Object result) {
        try {
          // If parsing throws here, hideLoading has not run yet, and the catch below only prints
          // the exception.
          JSONObject jsonObject = JSON.parseObject(result.toString());
          getView().hideLoading();
          if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
            ExtendMap<String, Object> rBean  = ResponseParse.parseMapData(jsonObject.getString("result"));
            getView().getLongTimeDishesSuccess(rBean);
          } else {
            // When status is not "1" and msg is absent, the view gets no error message.
            if (jsonObject.get("msg") != null) {
              getView().showError(jsonObject.get("msg").toString());
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void OnErrorReturn(Object result) {
        try {
          getView().hideLoading();
          getView().showError(result.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
}
