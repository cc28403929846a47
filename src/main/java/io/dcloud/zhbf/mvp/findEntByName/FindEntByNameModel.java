/*
 * Runs a paged fuzzy search for enterprises by name. It sends the name, page number, page size,
 * timestamp and sign as parameters, along with the current user's JWT in the Authorization header.
 */
package io.dcloud.zhbf.mvp.findEntByName;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindEntByNameModel extends BaseModel {
    /**
     * 模糊查询获取企业列表
     *
     *
     * @param entName         企业名称
     * @param pageNo         页码
     * @param callBack         回调函数
     */
    public void findEntByName( String entName, String pageNo,String pageSize,String timeStamp,String sign,final IDataRequestCallBack callBack) {
        // All five values are sent unchanged and unchecked; the caller computes sign and
        // timeStamp.
        Map<String, Object> mapParam = new HashMap<>();
        mapParam.put("entName", entName);
        mapParam.put("pageNo", pageNo);
        mapParam.put("pageSize", pageSize);
        mapParam.put("timeStamp", timeStamp);
        mapParam.put("sign", sign);

        Map<String, String> headers = new HashMap<>();
        // The token is read from ConfigData on each call, so it follows the user who is current
        // then.
        headers.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        this.submitDataRequst(0, "https://service.example/zhbf_api/business/findEntByName",
                mapParam, headers, callBack);
    }
}
