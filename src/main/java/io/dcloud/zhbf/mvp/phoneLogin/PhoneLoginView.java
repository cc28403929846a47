/*
 * Receives the parsed result map once a phone login reply reports status "1".
 */
package io.dcloud.zhbf.mvp.phoneLogin;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface PhoneLoginView extends BaseView {

    void phoneLoginSuccess(ExtendMap<String, Object> stringObjectExtendMap);

}
