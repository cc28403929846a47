/*
 * Receives the entries parsed from the "serviceTel" array of the JSON file.
 */
package io.dcloud.zhbf.mvp.serviceTel;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface ServiceTelView extends BaseView {

    void serviceTelSuccess(List<ExtendMap<String, Object>> result);

}
