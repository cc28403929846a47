/*
 * Receives the parsed result map for a work-news item fetched by id.
 */
package io.dcloud.zhbf.mvp.queryWorkNewsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryWorkNewsByIdView extends BaseView {

    void queryWorkNewsByIdSuccess(ExtendMap<String, Object> extendMap);
}
