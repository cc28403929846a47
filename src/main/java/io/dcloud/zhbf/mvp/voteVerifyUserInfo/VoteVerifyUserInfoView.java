/*
 * Success callback after verification that receives the server's msg.
 */
package io.dcloud.zhbf.mvp.voteVerifyUserInfo;

import com.taltelor.mvp.base.BaseView;

public interface VoteVerifyUserInfoView extends BaseView {
    void voteVerifyUserInfoSuccess(String msg);
}
