/*
 * Receives the parsed result map returned by a successful registration.
 */
package io.dcloud.zhbf.mvp.register;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface RegisterView extends BaseView {
    void  registerSuccess(ExtendMap<String,Object> registerUser);
}
