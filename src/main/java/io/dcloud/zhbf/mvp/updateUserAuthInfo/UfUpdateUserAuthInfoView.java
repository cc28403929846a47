/*
 * Receives the server's msg text after a successful auth-info update.
 */
package io.dcloud.zhbf.mvp.updateUserAuthInfo;

import com.taltelor.mvp.base.BaseView;

public interface UfUpdateUserAuthInfoView extends BaseView {
    public void ufUpdateUserAuthInfoSuccess(String result);
}
