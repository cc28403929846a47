/*
 * Receives the list parsed from the companies field of a successful query-all reply.
 */
package io.dcloud.zhbf.mvp.queryAll;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllView extends BaseView {

    void queryAllSuccess(List<ExtendMap<String, Object>> list);

}
