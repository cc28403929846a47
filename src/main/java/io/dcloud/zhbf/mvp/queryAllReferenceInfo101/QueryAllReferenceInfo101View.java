/*
 * Receives the parsed list of row maps after a success status.
 */
package io.dcloud.zhbf.mvp.queryAllReferenceInfo101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllReferenceInfo101View extends BaseView {
    void queryAllReferenceInfoSuccess(List<ExtendMap<String,Object>> reportData);
}
