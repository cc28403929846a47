/*
 * Callback contract for the bank card query; it receives the parsed result map.
 */
package io.dcloud.zhbf.mvp.queryBankCard;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryBankCardView extends BaseView {
    void queryBankCardSuccess(ExtendMap<String,Object> o);
}
