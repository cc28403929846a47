/*
 * Contract the enterprise need database presenter uses to hand over the parsed companies list;
 * loading and error calls come from BaseView.
 */
package io.dcloud.zhbf.mvp.queryAllEnterpriseNeedDatabase;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllEnterpriseNeedDatabaseView extends BaseView {

    //{{responseVarFunView
    public void queryAllEnterpriseNeedDatabaseSuccess(List<ExtendMap<String,Object>> companies);
    //}}responseVarFunView

}
