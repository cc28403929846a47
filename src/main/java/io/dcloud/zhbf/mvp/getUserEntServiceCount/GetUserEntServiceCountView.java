/*
 * Callback that takes the parsed result map when the service count reply has status 1.
 */
package io.dcloud.zhbf.mvp.getUserEntServiceCount;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetUserEntServiceCountView extends BaseView {

    void getUserEntServiceCountSuccess(ExtendMap<String, Object> data);
}
