/*
 * Callback through which DealDemandsPresenter reports a handled demand.
 */
package io.dcloud.zhbf.mvp.dealDemands;

import com.taltelor.mvp.base.BaseView;

public interface DealDemandsView extends BaseView {
    void dealDemandsSuccess(String msg);
}
