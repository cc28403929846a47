/*
 * Builds the blueprint-by-id request, sending the given blueprintId under the parameter name "id"
 * with the current user's token in the Authorization header.
 */
package io.dcloud.zhbf.mvp.queryBlueprintById;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryBlueprintByIdModel extends BaseModel {
    public void queryBlueprintById(String blueprintId, IDataRequestCallBack iDataRequestCallBack){
        HashMap<String, Object> map=new HashMap<>();
        // The server parameter is named "id", not "blueprintId".
        map.put("id",blueprintId);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, "https://api.example/zhbf_api/blueprint/queryBlueprintById",map,headers, iDataRequestCallBack);
    }
}
