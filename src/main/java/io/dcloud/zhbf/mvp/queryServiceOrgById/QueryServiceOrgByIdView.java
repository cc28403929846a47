/*
 * Receives the parsed service organisation record, as one map, from its presenter.
 */
package io.dcloud.zhbf.mvp.queryServiceOrgById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryServiceOrgByIdView extends BaseView {
    void queryServiceOrgByIdSuccess(ExtendMap<String, Object> map);
}
