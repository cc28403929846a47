/*
 * Lets a view receive the server message after a withdrawal request succeeds.
 */
package io.dcloud.zhbf.mvp.addWithdraw;

import com.taltelor.mvp.base.BaseView;

public interface AddWithdrawView extends BaseView {
    /*
            申请提现
         */
    void addWithdrawSuccess(String msg);
}
