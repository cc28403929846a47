/*
 * Screen contract for order confirmation, which receives a fixed confirmation text on success.
 */
package io.dcloud.zhbf.mvp.confirmOrder;

import com.taltelor.mvp.base.BaseView;

public interface ConfirmOrderView extends BaseView {
    void confirmOrderSuccess(String data);

}
