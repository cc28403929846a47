/*
 * Receives the parsed list of row maps after a success status.
 */
package io.dcloud.zhbf.mvp.queryAllRegulation;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllRegulationView extends BaseView {
    void queryAllRegulationSuccess(List<ExtendMap<String,Object>> reportData);
}
