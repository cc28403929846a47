/*
 * Receives the parsed result map of a successful version query.
 */
package io.dcloud.zhbf.mvp.queryVersin;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryVersionView extends BaseView {

    void queryVersionSuccess(ExtendMap<String, Object> extendMap);
}
