/*
 * Receives the parsed auth record of the current user from its presenter.
 */
package io.dcloud.zhbf.mvp.getUserAuthInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetUserAuthInfoView extends BaseView {
    void getUserAuthInfoSuccess(ExtendMap<String, Object> data);
}
