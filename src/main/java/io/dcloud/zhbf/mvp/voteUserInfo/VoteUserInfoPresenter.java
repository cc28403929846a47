/*
 * Loads vote user info for a VoteUserInfoView: it shows loading and calls VoteUserInfoModel. On
 * success it hands the parsed result map to the view; otherwise it shows msg or the transport
 * error.
 */
package io.dcloud.zhbf.mvp.voteUserInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ResponseParse;

public class VoteUserInfoPresenter extends BasePresenter<VoteUserInfoView> {
    VoteUserInfoModel model = new VoteUserInfoModel();

    public void voteUserInfo() {
        try {
            // A view exception is printed, and the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.voteUserInfo(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject json = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Success is decided on status text "1", so 1 and "1" both pass, and the msg
                    // field is not used on this path.
                    if (json.get("status") != null && json.get("status").toString().equals("1")) {
                        // No result means no verified identity yet: the screens take null for that.
                        String result = json.getString("result");
                        // A present result string goes through ResponseParse.parseMapData into the
                        // ExtendMap the view takes.
                        getView().voteUserInfoSuccess(result == null ? null : ResponseParse.parseMapData(result));
                    } else if (json.get("msg") != null) {
                        getView().showError(json.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    // A transport failure hides loading and shows the error's text.
                    getView().hideLoading();
                    getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
