/*
 * Loads examine data for the current user and passes it to the view as a map. It shows loading,
 * calls the model with no arguments because the model reads the user itself, and in the callback
 * hides loading, then either parses result into an ExtendMap for the view or shows the server's
 * msg; transport failures hide loading and show the error text. Each view call is guarded, so
 * failures are only printed.
 */
package io.dcloud.zhbf.mvp.getExamineByUserid;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class GetExamineByUseridPresenter extends BasePresenter<GetExamineByUseridView> {
    GetExamineByUseridModel model = new GetExamineByUseridModel();

    public GetExamineByUseridPresenter() {

    }

    public void getExamineByUserid() {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.model.getExamineByUserid(new IDataRequestCallBack() {
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject o = JSON.parseObject(response.toString());
                    GetExamineByUseridPresenter.this.getView().hideLoading();
                    // Success needs status to read "1" as text; a missing status or any other
                    // value goes to the error branch, which stays silent when msg is also absent.
                    if ((o.get("status") == null) || (!o.get("status").toString().equals("1"))) {
                        if (o.get("msg") != null) {
                            GetExamineByUseridPresenter.this.getView().showError(o.get("msg").toString());
                        }
                    }
                    else
                    {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(o.getString("result"));
                        GetExamineByUseridPresenter.this.getView().getExamineByUseridSuccess(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            public void OnErrorReturn(Object error)
            {
                try
                {
                    GetExamineByUseridPresenter.this.getView().hideLoading();
                    GetExamineByUseridPresenter.this.getView().showError(error.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
