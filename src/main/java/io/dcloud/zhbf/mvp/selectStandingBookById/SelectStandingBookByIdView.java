/*
 * Receives the parsed "result" object of a successful lookup.
 */
package io.dcloud.zhbf.mvp.selectStandingBookById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface SelectStandingBookByIdView extends BaseView {

    void selectStandingBookByIdSuccess(ExtendMap<String, Object> result);

}
