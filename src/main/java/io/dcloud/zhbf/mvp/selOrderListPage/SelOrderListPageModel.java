/*
 * Builds paged order-list requests for the current user against one endpoint. One method applies
 * no date filter, and the other limits the range to today. Both send the user id, page number and
 * page size with the user's token as the Authorization header, and both log the user id before
 * submitting.
 */
package io.dcloud.zhbf.mvp.selOrderListPage;

import android.util.Log;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import io.dcloud.zhbf.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SelOrderListPageModel extends BaseModel {
    public void selOrderListPage(String pageNum,String pageSize, IDataRequestCallBack callBack) {

        HashMap<String,Object> maps=new HashMap<>();

        maps.put("userId", ConfigData.getCurrentUser().getUserId());
        // The caller's pageNum is sent under the key pageNo. Both paging values go out as the
        // given strings, with no range check.
        maps.put("pageNo", pageNum);
        maps.put("pageSize", pageSize);
        Map<String,String> headers=new HashMap<>();
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        Log.e("userId",ConfigData.getCurrentUser().getUserId());
        submitDataRequst(0, "/order/selOrderListPage", maps,headers, callBack);
    }

    public void selOrderListPageByDate(String pageNum,String pageSize, IDataRequestCallBack callBack) {

        HashMap<String,Object> maps=new HashMap<>();

        maps.put("userId", ConfigData.getCurrentUser().getUserId());
        maps.put("pageNo", pageNum);
        maps.put("pageSize", pageSize);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // The date is formatted in the device's default time zone. Start and end get the same
        // string, so the window covers only the current local day.
        String nowTime=df.format(new Date());

        maps.put("startTime", nowTime);
        maps.put("endTime", nowTime);
        Map<String,String> headers=new HashMap<>();
        headers.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        Log.e("userId",ConfigData.getCurrentUser().getUserId());
        submitDataRequst(0, "/order/selOrderListPage", maps,headers, callBack);
    }
}
