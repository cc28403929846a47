/*
 * Callback the major-project presenter uses to hand one successful page's list to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllMajorProject;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllMajorProjectView extends BaseView {
    void queryAllMajorProjectSuccess(List<ExtendMap<String, Object>> list);
}
