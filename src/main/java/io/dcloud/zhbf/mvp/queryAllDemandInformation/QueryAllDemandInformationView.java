/*
 * The demand information presenter uses this to pass the parsed list of rows to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllDemandInformation;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllDemandInformationView extends BaseView {

    void queryAllDemandInformationSuccess(List<ExtendMap<String, Object>> data);

}
