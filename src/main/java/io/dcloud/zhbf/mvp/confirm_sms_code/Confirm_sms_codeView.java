/*
 * Screen contract for SMS code checks. failure lets the screen react to a rejected code apart from
 * showError.
 */
package io.dcloud.zhbf.mvp.confirm_sms_code;

import com.taltelor.mvp.base.BaseView;

public interface Confirm_sms_codeView extends BaseView {
    void Confirm_sms_codeSuccess(String data);
    void failure(String data);

}
