/*
 * Callback the project-show presenter uses to pass one page's list to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllProjectShow;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProjectShowView extends BaseView {
    void queryAllProjectShowSuccess(List<ExtendMap<String, Object>> list);
}
