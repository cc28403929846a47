package io.dcloud.zhbf.mvp.addFinancingNeeds;

import com.taltelor.mvp.base.BaseView;

/**
 * Adds the success callback for a financing-needs submission, carrying msg.
 */
public interface AddFinancingNeedsView extends BaseView {

    void addFinancingNeedsSuccess(String msg);
}
