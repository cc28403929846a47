/*
 * Callback that receives the goods-exchange rows, one map per entry, read from the companies
 * array.
 */
package io.dcloud.zhbf.mvp.queryAllGoodsExchanges;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllGoodsExchangesView extends BaseView {
    void queryAllGoodsExchangesSuccess(List<ExtendMap<String, Object>> list);
}
