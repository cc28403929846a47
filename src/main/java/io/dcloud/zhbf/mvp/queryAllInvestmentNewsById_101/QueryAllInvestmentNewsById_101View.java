/*
 * Callback that receives one page of investment news, one map per item, taken from the companies
 * array.
 */
package io.dcloud.zhbf.mvp.queryAllInvestmentNewsById_101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllInvestmentNewsById_101View extends BaseView {
    void queryAllInvestmentNewsById_101Success(List<ExtendMap<String, Object>> list);
}
