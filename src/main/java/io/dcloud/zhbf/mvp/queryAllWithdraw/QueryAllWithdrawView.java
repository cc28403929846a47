/*
 * Callback contract for the withdrawal list query; it receives the records parsed from the
 * "companies" key.
 */
package io.dcloud.zhbf.mvp.queryAllWithdraw;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllWithdrawView extends BaseView {
    void queryAllWithdrawSuccess(List<ExtendMap<String,Object>> o);
}
