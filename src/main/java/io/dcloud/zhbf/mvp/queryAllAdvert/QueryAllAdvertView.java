/*
 * Receives the list parsed from the companies field of a successful advert query.
 */
package io.dcloud.zhbf.mvp.queryAllAdvert;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllAdvertView extends BaseView {

    void queryAllAdvertSuccess(List<ExtendMap<String, Object>> list);

}
