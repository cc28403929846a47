/*
 * Callback the project-notice presenter uses to hand one page's list to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllProjectNotice;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProjectNoticeView extends BaseView {
    void queryAllProjectNoticeSuccess(List<ExtendMap<String, Object>> list);
}
