/*
 * Callback for a successful add-order request; it receives the parsed result map.
 */
package io.dcloud.zhbf.mvp.hall_addOrder;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface HallAddOrderView extends BaseView {
    void  hallAddOrderSuccess(ExtendMap<String, Object> map);
}
