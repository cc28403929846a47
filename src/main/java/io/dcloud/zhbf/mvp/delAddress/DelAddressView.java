/*
 * Callback for a completed address delete, carrying the server's msg.
 */
package io.dcloud.zhbf.mvp.delAddress;

import com.taltelor.mvp.base.BaseView;

public interface DelAddressView extends BaseView {
    void delAddressSuccess(String msg);
}
