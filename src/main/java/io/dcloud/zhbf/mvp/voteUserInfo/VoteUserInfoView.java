/*
 * Receives the parsed result map, or null when the reply carries none.
 */
package io.dcloud.zhbf.mvp.voteUserInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface VoteUserInfoView extends BaseView {
    void voteUserInfoSuccess(ExtendMap<String, Object> map);
}
