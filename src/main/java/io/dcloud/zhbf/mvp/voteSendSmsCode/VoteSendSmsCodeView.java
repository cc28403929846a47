/*
 * The view receives the parsed result map after a code request succeeds.
 */
package io.dcloud.zhbf.mvp.voteSendSmsCode;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface VoteSendSmsCodeView extends BaseView {
    void voteSendSmsCodeSuccess(ExtendMap<String, Object> result);
}
