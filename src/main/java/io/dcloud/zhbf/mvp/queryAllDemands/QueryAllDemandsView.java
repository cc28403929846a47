/*
 * The demand list presenter uses this to pass the parsed list of rows to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllDemands;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllDemandsView extends BaseView {

    void queryAllDemandsSuccess(List<ExtendMap<String, Object>> data);
}
