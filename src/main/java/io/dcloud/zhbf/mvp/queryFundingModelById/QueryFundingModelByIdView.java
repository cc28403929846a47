/*
 * The implementing screen receives the parsed funding-model map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryFundingModelById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryFundingModelByIdView extends BaseView {
    void queryFundingModelByIdSuccess(ExtendMap<String, Object> map);
}
