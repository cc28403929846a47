/*
 * Success callback that receives the server's msg after a goods exchange update.
 */
package io.dcloud.zhbf.mvp.updateGoodsExchange;

import com.taltelor.mvp.base.BaseView;

public interface UpdateGoodsExchangeView extends BaseView {
    void updateGoodsExchangeSuccess(String msg);
}
