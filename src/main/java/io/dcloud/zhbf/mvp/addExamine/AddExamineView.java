/*
 * Callback for a submitted examination, receiving the server's message text.
 */
package io.dcloud.zhbf.mvp.addExamine;

import com.taltelor.mvp.base.BaseView;

public interface AddExamineView extends BaseView {
    void addExamineSuccess(String msg);
}
