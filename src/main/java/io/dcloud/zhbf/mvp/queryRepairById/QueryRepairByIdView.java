/*
 * Lets the repair presenter hand a parsed single-record map to the screen.
 */
package io.dcloud.zhbf.mvp.queryRepairById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryRepairByIdView extends BaseView {
    void queryRepairByIdSuccess(ExtendMap<String, Object> map);
}
