/*
 * Callback through which the notice-file presenter hands one page's list to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllNoticeFile;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllNoticeFileView extends BaseView {
    void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> list);
}
