/*
 * Receives the parsed payment object map that OrgMemberWxPayInfoPresenter builds from a successful
 * reply.
 */
package io.dcloud.zhbf.mvp.orgMemberWxPayInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface OrgMemberWxPayInfoView extends BaseView {
    /**
     * 获取微信支付对象
     * @param wxPayInfo
     */
    void orgMemberWxPayInfoSuccess(ExtendMap<String, Object> wxPayInfo);
}
