/*
 * The implementing screen receives the parsed project-show map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryProjectShowById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryProjectShowByIdView extends BaseView {
    void queryProjectShowByIdSuccess(ExtendMap<String, Object> map);
}
