/*
 * Runs one ad-info request. It shows the view's loading indicator, asks GetInfoAdModel for the
 * data, then hides loading and routes the JSON reply to getInfoAdSuccess or showError. A reply
 * counts as success only when its status field reads "1".
 */
package io.dcloud.zhbf.mvp.getInfoAd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetInfoAdPresenter extends BasePresenter<GetInfoAdView> {
  GetInfoAdModel model = new GetInfoAdModel();

  public void getInfoAd(String type) {
    try {
      getView().showLoading("");
    } catch (Exception e) {
      e.printStackTrace();
    }
    model.getInfoAd(type,new IDataRequestCallBack() {
      @Override
      public void OnSuccessReturn(Object result) {
        try {
          JSONObject jsonObject = JSON.parseObject(result.toString());
          getView().hideLoading();
          // Status is compared as text, so both numeric 1 and string "1" pass. A missing status
          // goes to the error branch.
          if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
            ExtendMap<String, Object> rBean  = ResponseParse.parseMapData(jsonObject.getString("result"));
            getView().getInfoAdSuccess(rBean);
          } else {
            // A failed reply without msg hides loading but shows no message.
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
