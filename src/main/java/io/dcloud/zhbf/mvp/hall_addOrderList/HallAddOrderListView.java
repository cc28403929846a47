/*
 * Callback for a successful add-order-list request; it receives the parsed result map.
 */
package io.dcloud.zhbf.mvp.hall_addOrderList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface HallAddOrderListView extends BaseView {
    void  hallAddOrderListSuccess(ExtendMap<String, Object> map);
}
