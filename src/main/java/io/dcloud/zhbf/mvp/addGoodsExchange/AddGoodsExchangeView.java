/*
 * Callback contract for views that submit a goods exchange.
 */
package io.dcloud.zhbf.mvp.addGoodsExchange;

import com.taltelor.mvp.base.BaseView;

public interface AddGoodsExchangeView extends BaseView {
    void addGoodsExchangeSuccess(String info);
}
