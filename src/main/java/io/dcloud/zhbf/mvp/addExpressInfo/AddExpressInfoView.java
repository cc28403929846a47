package io.dcloud.zhbf.mvp.addExpressInfo;

import com.taltelor.mvp.base.BaseView;

/**
 * Adds the success callback for an express-info submission, carrying msg.
 */
public interface AddExpressInfoView extends BaseView {

    void addExpressInfoSuccess(String msg);
}
