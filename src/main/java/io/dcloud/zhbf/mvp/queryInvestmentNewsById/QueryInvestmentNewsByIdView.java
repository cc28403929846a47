/*
 * The implementing screen receives the parsed investment-news map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryInvestmentNewsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryInvestmentNewsByIdView extends BaseView {
    void queryInvestmentNewsByIdSuccess(ExtendMap<String, Object> map);
}
