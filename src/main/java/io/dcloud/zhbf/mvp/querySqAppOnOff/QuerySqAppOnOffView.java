/*
 * Callback for a successful querySqAppOnOff request; it receives the parsed list of result maps.
 */
package io.dcloud.zhbf.mvp.querySqAppOnOff;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QuerySqAppOnOffView extends BaseView {
    void querySqAppOnOffSuccess(List<ExtendMap<String, Object>> list);
}
