/*
 * Lets a view receive the server message after a repair request succeeds.
 */
package io.dcloud.zhbf.mvp.addRepair;

import com.taltelor.mvp.base.BaseView;

public interface AddRepairView extends BaseView {
    /*
            维修申请提交
         */
    void addRepairSuccess(String msg);
}
