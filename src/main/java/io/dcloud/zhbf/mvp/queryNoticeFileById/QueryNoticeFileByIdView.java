/*
 * The implementing screen receives the parsed notice-file map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryNoticeFileById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryNoticeFileByIdView extends BaseView {
    void queryNoticeFileByIdSuccess(ExtendMap<String, Object> map);
}
