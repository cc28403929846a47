/*
 * Fetches the head image through GetHeadImgModel and hands the outcome to a GetHeadImgView. Each
 * call shows loading and sends the request. On reply it hides loading and passes either the result
 * string or an error message to the view.
 */
package io.dcloud.zhbf.mvp.getHeadImg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class GetHeadImgPresenter extends BasePresenter<GetHeadImgView> {

    GetHeadImgModel model = new GetHeadImgModel();

    public void getHeadImg() {
        try {
            // Failures while showing loading are printed and ignored, so the request is still
            // sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.getHeadImg(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try {

                    JSONObject jsonObject = JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // status is compared as text, so a numeric 1 and the string "1" both count as
                    // success.
                    if (jsonObject.get("status") != null && jsonObject.get("status").toString().equals("1")) {
                        getView().getHeadImgSuccess(jsonObject.getString("result"));
                    } else if (jsonObject.get("msg") != null) {
                        // If the reply fails and has no msg field, the view gets nothing beyond
                        // hideLoading.
                        getView().showError(jsonObject.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object object) {
                try {
                    getView().hideLoading();
                    getView().showError(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
