/*
 * View contract that adds one callback for a successful save, which receives the server's message.
 */
package io.dcloud.zhbf.mvp.saveUserAddress;

import com.taltelor.mvp.base.BaseView;

public interface SaveUserAddressView extends BaseView {
    void saveUserAddressSuccess(String msg);
}
