/*
 * Screen-side contract that, besides the base view calls, receives the parsed result map of a
 * successful lookup.
 */
package io.dcloud.zhbf.mvp.queryDemandsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * MVP设计模式模块 :View
 */
public interface QueryDemandsByIdView extends BaseView {

    public void queryDemandsByIdSuccess(ExtendMap<String,Object> data);
}
