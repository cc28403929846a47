/*
 * Receives the parsed park tour record, as a single map, from its presenter.
 */
package io.dcloud.zhbf.mvp.queryTheParkTourById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryTheParkTourByIdView extends BaseView {
    void queryTheParkTourByIdSuccess(ExtendMap<String, Object> map);
}
