/*
 * Receives the user info map parsed from the result field of a successful reply.
 */
package io.dcloud.zhbf.mvp.getUserInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetUserInfoView extends BaseView {

    void getUserInfoSuccess(ExtendMap<String, Object> data);
}
