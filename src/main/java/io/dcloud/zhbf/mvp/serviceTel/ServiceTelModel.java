/*
 * Fetches a static serviceTel.json with neither parameters nor an Authorization header.
 */
package io.dcloud.zhbf.mvp.serviceTel;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

public class ServiceTelModel extends BaseModel {
    public void serviceTel(IDataRequestCallBack callback)  {

        submitNoFormatGetRequest("https://www.service.example/serviceTel.json",callback);

    }
}
