/*
 * Receives the partner company rows that OrgProfitListPresenter unwraps from result.companies of a
 * successful reply.
 */
package io.dcloud.zhbf.mvp.orgProfitList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface OrgProfitListView  extends BaseView {
    /**
     * 查询代理商管理合作单位信息列表
     * @param orderList
     */
    void OrgProfitListSuccess(List<ExtendMap<String, Object>> orderList);
}
