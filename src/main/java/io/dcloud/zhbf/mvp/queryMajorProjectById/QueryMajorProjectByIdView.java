/*
 * The implementing screen receives the parsed major-project map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryMajorProjectById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryMajorProjectByIdView extends BaseView {
    void queryMajorProjectByIdSuccess(ExtendMap<String, Object> map);
}
