/*
 * Lets a view receive the success message of an order-usage submission.
 */
package io.dcloud.zhbf.mvp.addOrderUsed;

import com.taltelor.mvp.base.BaseView;

public interface AddOrderUsedView extends BaseView {
    void addOrderUsedSuccess(String msg);
}
