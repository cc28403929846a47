/*
 * Screen contract for the return-order check, which receives the server's msg on success.
 */
package io.dcloud.zhbf.mvp.checkReturnOrder;

import com.taltelor.mvp.base.BaseView;

public interface CheckReturnOrderView extends BaseView {
    void checkReturnOrderSuccess(String data);

}
