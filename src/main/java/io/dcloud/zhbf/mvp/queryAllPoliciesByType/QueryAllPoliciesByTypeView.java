/*
 * Callback through which the policy presenter hands one page's list of entries to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllPoliciesByType;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllPoliciesByTypeView extends BaseView {
    void queryAllPoliciesByTypeSuccess(List<ExtendMap<String, Object>> list);
}
