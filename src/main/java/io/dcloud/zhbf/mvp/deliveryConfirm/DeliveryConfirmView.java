package io.dcloud.zhbf.mvp.deliveryConfirm;

import com.taltelor.mvp.base.BaseView;

/**
 * Gets the server's msg text when confirmation succeeds. Failures arrive through showError.
 */
public interface DeliveryConfirmView extends BaseView {
    /**
     * 派送确认成功
     *
     * @param result  返回信息
     */
    public void deliveryConfirmSuccess(String result);
}
