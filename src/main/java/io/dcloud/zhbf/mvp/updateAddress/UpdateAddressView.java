/*
 * Success callback that receives the server's msg after an address update.
 */
package io.dcloud.zhbf.mvp.updateAddress;

import com.taltelor.mvp.base.BaseView;

public interface UpdateAddressView extends BaseView {
    void updateAddressSuccess(String msg);
}
