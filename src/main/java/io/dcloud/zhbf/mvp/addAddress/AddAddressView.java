/*
 * Callback through which the presenter reports a saved address, passing the server's message text.
 */
package io.dcloud.zhbf.mvp.addAddress;

import com.taltelor.mvp.base.BaseView;

public interface AddAddressView extends BaseView {
    void addAddressSuccess(String result);
}
