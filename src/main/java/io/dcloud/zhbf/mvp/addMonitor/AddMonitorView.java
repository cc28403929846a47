/*
 * Callback contract for views that add a monitor.
 */
package io.dcloud.zhbf.mvp.addMonitor;

import com.taltelor.mvp.base.BaseView;

public interface AddMonitorView extends BaseView {
    void addMonitorSuccess(String info);
}
