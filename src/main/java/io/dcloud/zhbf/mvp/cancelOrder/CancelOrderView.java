/*
 * Callback for a cancelled order, receiving the server's message text.
 */
package io.dcloud.zhbf.mvp.cancelOrder;

import com.taltelor.mvp.base.BaseView;

public interface CancelOrderView extends BaseView {
    void cancelOrderSuccess(String msg);
}
