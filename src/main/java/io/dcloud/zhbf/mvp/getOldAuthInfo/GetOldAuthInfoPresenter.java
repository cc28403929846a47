/*
 * Runs one old-auth-info request. It shows loading, calls GetOldAuthInfoModel, then hides loading
 * and sends either a single parsed map to getOldAuthInfoSuccess or msg to showError. Success
 * requires the status field to read "1" as text.
 */
package io.dcloud.zhbf.mvp.getOldAuthInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetOldAuthInfoPresenter extends BasePresenter<GetOldAuthInfoView> {
  GetOldAuthInfoModel model = new GetOldAuthInfoModel();

  public void getOldAuthInfo() {
    try {
      getView().showLoading("");
    } catch (Exception e) {
      e.printStackTrace();
    }
    model.getOldAuthInfo(new IDataRequestCallBack() {
      @Override
      public void OnSuccessReturn(Object result) {
        try {
          // If this parse throws, the catch below prints it and loading is not hidden.
          JSONObject jsonObject = JSON.parseObject(result.toString());
          getView().hideLoading();
          if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
            ExtendMap<String, Object> rBean  = ResponseParse.parseMapData(jsonObject.getString("result"));
            getView().getOldAuthInfoSuccess(rBean);
          } else {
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
          // Transport failures show the callback's result text directly as the error message.
          getView().hideLoading();
          getView().showError(result.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }
}
