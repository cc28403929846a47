package io.dcloud.zhbf.mvp.addFeedback;

import com.taltelor.mvp.base.BaseView;

/**
 * Adds the success callback for a feedback submission, carrying msg.
 */
public interface AddFeedbackView extends BaseView {

    void addFeedbackSuccess(String msg);
}
