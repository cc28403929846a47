/*
 * Receives one page of company bill rows, already unwrapped from result.companies by
 * OrgOrderListPresenter.
 */
package io.dcloud.zhbf.mvp.orgOrderList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface OrgOrderListView extends BaseView {
    /**
     * 企业缴费账单列表
     * @param orderList
     */
    void orgOrderListSuccess(List<ExtendMap<String, Object>> orderList);
}
