/*
 * Receives the parsed list of row maps after the presenter sees a success status.
 */
package io.dcloud.zhbf.mvp.queryAllReferenceInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllReferenceInfoView extends BaseView {
    void queryAllReferenceInfoSuccess(List<ExtendMap<String,Object>> reportData);
}
