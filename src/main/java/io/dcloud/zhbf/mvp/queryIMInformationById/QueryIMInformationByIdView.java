/*
 * Receives the parsed result map of a successful IM information query, alongside BaseView's hooks.
 */
package io.dcloud.zhbf.mvp.queryIMInformationById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryIMInformationByIdView extends BaseView {

    void queryIMInformationByIdSuccess(ExtendMap<String,Object> extendMap);

}
