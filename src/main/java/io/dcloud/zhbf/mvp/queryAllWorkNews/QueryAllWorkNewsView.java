/*
 * Callback contract for the work news query; it receives the records parsed from the result's
 * "companies" array.
 */
package io.dcloud.zhbf.mvp.queryAllWorkNews;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllWorkNewsView extends BaseView {
    void queryAllWorkNewsSuccess(List<ExtendMap<String,Object>> o);
}
