/*
 * Declares the callback that gives a view the server message after a return is cancelled.
 */
package io.dcloud.zhbf.mvp.cancelReturn;

import com.taltelor.mvp.base.BaseView;

public interface CancelReturnView extends BaseView {
    public void cancelReturnSuccess(String msg);
}
