/*
 * View contract with one callback that receives a page of orders, each parsed into a key-value
 * map.
 */
package io.dcloud.zhbf.mvp.selOrderListPage;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface SelOrderListPageView extends BaseView {
    void selOrderListPageSuccess(List<ExtendMap<String,Object>> orders);
}
