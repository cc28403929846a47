/*
 * Contract the funding model presenter uses to deliver the parsed companies list; loading and
 * error calls come from BaseView.
 */
package io.dcloud.zhbf.mvp.queryAllFundingModel;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFundingModelView extends BaseView {

    //{{responseVarFunView
    public void queryAllFundingModelSuccess(List<ExtendMap<String,Object>> companies);
    //}}responseVarFunView

}
