/*
 * Success callback after logout that receives the server's msg.
 */
package io.dcloud.zhbf.mvp.userLogout;

import com.taltelor.mvp.base.BaseView;

public interface UserLogoutView extends BaseView {
    void userLogoutSuccess(String msg);
}
