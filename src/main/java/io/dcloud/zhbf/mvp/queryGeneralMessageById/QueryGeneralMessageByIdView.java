/*
 * Receives the parsed result map of a successful message query, alongside BaseView's loading and
 * error hooks.
 */
package io.dcloud.zhbf.mvp.queryGeneralMessageById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryGeneralMessageByIdView extends BaseView {

    void queryGeneralMessageByIdSuccess(ExtendMap<String,Object> extendMap);

}
