package io.dcloud.zhbf.mvp.serviceTel;

import com.taltelor.mvp.base.BaseModel;
import com.taltelor.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class ServiceTelModel extends BaseModel {
    public void serviceTel(IDataRequestCallBack callback)  {

        HashMap<String, Object> parmas = new HashMap<String, Object>();
        // Fetched without the JWT header or parameters, via the unformatted GET call.
        submitNoFormatGetRequest("https://www.service.example/serviceTel.json",callback);

    }
}
