/*
 * Callback for a finished authentication submission, given the server's message text.
 */
package io.dcloud.zhbf.mvp.addOldAuthInfo;

import com.taltelor.mvp.base.BaseView;

public interface AddOldAuthInfoView extends BaseView {
    void addOldAuthInfoSuccess(String msg);
}
