/*
 * Receives the parsed list of row maps after a success status.
 */
package io.dcloud.zhbf.mvp.queryAllRepairs;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllRepairsView extends BaseView {
    void queryAllRepairsSuccess(List<ExtendMap<String,Object>> reportData);
}
