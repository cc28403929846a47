/*
 * Runs one now-order-info request. It shows loading, calls GetNowOrderInfoModel, then hides
 * loading. Unlike the single-map presenters, the result field is parsed as a list of maps before
 * reaching getNowOrderInfoSuccess. A status other than "1" routes msg to showError.
 */
package io.dcloud.zhbf.mvp.getNowOrderInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class GetNowOrderInfoPresenter extends BasePresenter<GetNowOrderInfoView> {
  GetNowOrderInfoModel model = new GetNowOrderInfoModel();

  public void getNowOrderInfo() {
    try {
      getView().showLoading("");
    } catch (Exception e) {
      e.printStackTrace();
    }
    model.getNowOrderInfo(new IDataRequestCallBack() {
      @Override
      public void OnSuccessReturn(Object result) {
        try {
          JSONObject jsonObject = JSON.parseObject(result.toString());
          getView().hideLoading();
          if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
            // The result string is read as a JSON array, each element becoming one ExtendMap.
            List<ExtendMap<String, Object>> rBean  = ResponseParse.parseMapListData(jsonObject.getString("result"));
            getView().getNowOrderInfoSuccess(rBean);
          } else {
            if (jsonObject.get("msg") != null) {
              getView().showError(jsonObject.get("msg").toString());
            }
          }
        } catch (Exception e) {
          // Exceptions from parsing or view calls are printed and dropped, so the view gets
          // neither success nor error.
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
