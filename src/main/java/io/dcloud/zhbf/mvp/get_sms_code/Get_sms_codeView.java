/*
 * Callback given a fixed success message once the SMS code request succeeds.
 */
package io.dcloud.zhbf.mvp.get_sms_code;

import com.taltelor.mvp.base.BaseView;

public interface Get_sms_codeView extends BaseView {

    void get_sms_codeSuccess(String sMsg);
}
