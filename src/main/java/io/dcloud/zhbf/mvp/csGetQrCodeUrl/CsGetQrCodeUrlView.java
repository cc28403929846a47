/*
 * Callback the QR code presenter uses to deliver the returned result string.
 */
package io.dcloud.zhbf.mvp.csGetQrCodeUrl;

import com.taltelor.mvp.base.BaseView;

public interface CsGetQrCodeUrlView extends BaseView {

    void csGetQrCodeUrlSuccess(String qrCodeUrl);
}
