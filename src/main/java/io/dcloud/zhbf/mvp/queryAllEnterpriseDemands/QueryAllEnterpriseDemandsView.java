/*
 * The enterprise demand presenter uses this to pass the parsed list of rows to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllEnterpriseDemands;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllEnterpriseDemandsView extends BaseView {

    void queryAllEnterpriseDemandsSuccess(List<ExtendMap<String, Object>> data);
}
