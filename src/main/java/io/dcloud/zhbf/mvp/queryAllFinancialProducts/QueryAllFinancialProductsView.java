/*
 * Contract the financial products presenter uses to deliver the parsed companies list; loading and
 * error calls come from BaseView.
 */
package io.dcloud.zhbf.mvp.queryAllFinancialProducts;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFinancialProductsView extends BaseView {

    //{{responseVarFunView
    public void queryAllFinancialProductsSuccess(List<ExtendMap<String,Object>> companies);
    //}}responseVarFunView

}
