/*
 * Contract the financial express presenter uses to deliver the parsed companies list; loading and
 * error calls come from BaseView.
 */
package io.dcloud.zhbf.mvp.queryAllFinancialExpress;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFinancialExpressView extends BaseView {

    //{{responseVarFunView
    public void queryAllFinancialExpressSuccess(List<ExtendMap<String,Object>> companies);
    //}}responseVarFunView

}
