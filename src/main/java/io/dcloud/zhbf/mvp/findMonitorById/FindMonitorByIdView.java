/*
 * Callback that a screen implements to receive one monitor record as a key-value map.
 */
package io.dcloud.zhbf.mvp.findMonitorById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface FindMonitorByIdView extends BaseView {
    void findMonitorByIdSuccess(ExtendMap<String, Object> extendMap);
}
