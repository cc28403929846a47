/*
 * Callback that receives the parsed result map of a payment-parameter request.
 */
package io.dcloud.zhbf.mvp.getPaymentPar;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetPaymentParView extends BaseView {
    void getPaymentParSuccess(ExtendMap<String, Object> paymentPar);
}
