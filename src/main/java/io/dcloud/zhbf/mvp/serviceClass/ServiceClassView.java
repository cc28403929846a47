/*
 * Receives the parsed "result" list when a successful service-class reply arrives.
 */
package io.dcloud.zhbf.mvp.serviceClass;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface ServiceClassView extends BaseView {

    void serviceClassSuccess(List<ExtendMap<String,Object>> result);

}
