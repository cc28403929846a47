/*
 * Declares the callback a view implements to receive product information lookup results.
 */
package io.dcloud.zhbf.mvp.queryProductinforById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryProductinforByIdView extends BaseView {

    void queryProductinforByIdSuccess(ExtendMap<String, Object> map);
}
