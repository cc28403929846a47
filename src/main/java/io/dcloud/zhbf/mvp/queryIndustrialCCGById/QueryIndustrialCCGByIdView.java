/*
 * Receives the parsed result map of a successful industrial CCG query, beside BaseView's hooks.
 */
package io.dcloud.zhbf.mvp.queryIndustrialCCGById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryIndustrialCCGByIdView extends BaseView {

    void queryIndustrialCCGByIdSuccess(ExtendMap<String,Object> extendMap);

}
