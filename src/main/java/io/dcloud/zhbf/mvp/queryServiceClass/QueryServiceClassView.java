/*
 * Receives the service class list from the presenter, one map per returned entry.
 */
package io.dcloud.zhbf.mvp.queryServiceClass;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryServiceClassView extends BaseView {
    void queryServiceClassSuccess(List<ExtendMap<String, Object>> list);
}
