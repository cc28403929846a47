/*
 * The implementing screen receives the parsed regulation map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryRegulationById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryRegulationByIdView extends BaseView {
    void queryRegulationByIdSuccess(ExtendMap<String, Object> map);
}
