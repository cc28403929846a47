/*
 * Receives the parsed result map of a successful goods-exchange query, besides BaseView's hooks.
 */
package io.dcloud.zhbf.mvp.queryGoodsExchangeById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryGoodsExchangeByIdView extends BaseView {

    void queryGoodsExchangeByIdSuccess(ExtendMap<String,Object> extendMap);

}
