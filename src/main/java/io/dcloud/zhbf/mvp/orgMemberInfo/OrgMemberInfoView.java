/*
 * Receives the current user's company membership data from OrgMemberInfoPresenter as a single
 * key-value map.
 */
package io.dcloud.zhbf.mvp.orgMemberInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface OrgMemberInfoView extends BaseView {
    /**
     * 获取当前用户的企业信息
     * @param memberInfo
     */
    void orgMemberInfoSuccess(ExtendMap<String,Object> memberInfo);
}
