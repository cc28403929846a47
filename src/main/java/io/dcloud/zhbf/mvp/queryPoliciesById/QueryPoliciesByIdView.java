/*
 * Declares the view that the policy lookup presenter reports its parsed result to.
 */
package io.dcloud.zhbf.mvp.queryPoliciesById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryPoliciesByIdView extends BaseView {

    void queryPoliciesByIdSuccess(ExtendMap<String, Object> map);
}
