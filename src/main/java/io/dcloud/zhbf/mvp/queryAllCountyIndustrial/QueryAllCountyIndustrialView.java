/*
 * The county industry presenter uses this to pass the parsed list of rows to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllCountyIndustrial;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllCountyIndustrialView extends BaseView {

    void queryAllCountyIndustrialSuccess(List<ExtendMap<String, Object>> data);
}
