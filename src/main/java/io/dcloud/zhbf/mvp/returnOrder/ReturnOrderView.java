/*
 * Callback that receives the server's msg after a successful return order.
 */
package io.dcloud.zhbf.mvp.returnOrder;

import com.taltelor.mvp.base.BaseView;

public interface ReturnOrderView extends BaseView {

    void returnOrderSuccess(String msg);

}
