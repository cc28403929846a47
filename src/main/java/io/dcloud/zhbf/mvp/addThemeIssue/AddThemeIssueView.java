/*
 * Callback for a published theme, receiving the server's message text.
 */
package io.dcloud.zhbf.mvp.addThemeIssue;

import com.taltelor.mvp.base.BaseView;

public interface AddThemeIssueView extends BaseView {
    void addThemeIssueSuccess(String msg);
}
