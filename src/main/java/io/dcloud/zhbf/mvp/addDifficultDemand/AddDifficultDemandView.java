/*
 * Callback for a stored difficult demand, carrying the server's message text.
 */
package io.dcloud.zhbf.mvp.addDifficultDemand;

import com.taltelor.mvp.base.BaseView;

public interface AddDifficultDemandView extends BaseView {
    void addDifficultDemandSuccess(String result);
}
