/*
 * Callback for the standing-book screen; it receives one map per row of the result array.
 */
package io.dcloud.zhbf.mvp.findStandingBookList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface FindStandingBookListView extends BaseView {
    void findStandingBookListSuccess(List<ExtendMap<String, Object>> list);
}
