/*
 * Receives the server's msg after a repair has been handled.
 */
package io.dcloud.zhbf.mvp.dealRepair;

import com.taltelor.mvp.base.BaseView;

public interface DealRepairView extends BaseView {
    void dealRepairSuccess(String data);
}
