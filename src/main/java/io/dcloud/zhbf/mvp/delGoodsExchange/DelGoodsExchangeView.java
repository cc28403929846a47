/*
 * Callback for a completed goods-exchange delete.
 */
package io.dcloud.zhbf.mvp.delGoodsExchange;

import com.taltelor.mvp.base.BaseView;

public interface DelGoodsExchangeView extends BaseView {
    void delGoodsExchangeSuccess(String msg);
}
