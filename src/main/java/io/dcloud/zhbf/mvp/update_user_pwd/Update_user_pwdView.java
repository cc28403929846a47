/*
 * Success callback for update_user_pwd that receives the server's msg.
 */
package io.dcloud.zhbf.mvp.update_user_pwd;

import com.taltelor.mvp.base.BaseView;

public interface Update_user_pwdView extends BaseView {
    void update_user_pwdSuccess(String msg);
}
