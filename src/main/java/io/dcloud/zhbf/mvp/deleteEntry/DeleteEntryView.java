/*
 * Callback for a deleted entry record, carrying the server's msg.
 */
package io.dcloud.zhbf.mvp.deleteEntry;

import com.taltelor.mvp.base.BaseView;

public interface DeleteEntryView extends BaseView {
    void deleteEntrySuccess(String msg);
}
