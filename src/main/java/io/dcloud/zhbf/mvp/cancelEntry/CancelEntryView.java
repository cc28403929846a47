/*
 * Declares the callback that gives a view the server message after an entry is cancelled.
 */
package io.dcloud.zhbf.mvp.cancelEntry;

import com.taltelor.mvp.base.BaseView;

public interface CancelEntryView extends BaseView {
    public void cancelEntrySuccess(String msg);
}
