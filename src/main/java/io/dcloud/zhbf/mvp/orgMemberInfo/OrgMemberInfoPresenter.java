/*
 * Loads the current user's company membership information. orgMemberInfo shows a loading indicator
 * and asks OrgMemberInfoModel for the data with no parameters. It then passes the parsed result
 * object, or the server's msg, to OrgMemberInfoView. Exceptions thrown by view calls or parsing
 * are printed and swallowed.
 */
package io.dcloud.zhbf.mvp.orgMemberInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

public class OrgMemberInfoPresenter extends BasePresenter<OrgMemberInfoView> {
    OrgMemberInfoModel model = new OrgMemberInfoModel();

    /**
     * 获取当前用户的企业信息
     */
    public void orgMemberInfo(){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.orgMemberInfo(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.toString());
                    getView().hideLoading();
                    // Success requires status to read "1" as text. The result is then parsed as a
                    // single map, e.g. {"status":1,"result":{...}} yields that inner object.
                    if(jsonObject.get("status")!=null && jsonObject.get("status").toString().equals("1")){
                        ExtendMap<String, Object> userOrgs = ResponseParse.parseMapData(jsonObject.getString("result"));
                        getView().orgMemberInfoSuccess(userOrgs);
                    }else{
                        if(jsonObject.get("msg")!=null){
                            getView().showError(jsonObject.get("msg").toString());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnErrorReturn(Object error) {
                try {
                    // Transport failures hide the loader first, then show the error's text; any
                    // exception here is only printed.
                    getView().hideLoading();
                    getView().showError(error.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
