/*
 * Callback through which QueryAllTheParkTourPresenter delivers the parsed park tour list.
 */
package io.dcloud.zhbf.mvp.queryAllTheParkTour;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllTheParkTourView extends BaseView {
    void queryAllTheParkTourSuccess(List<ExtendMap<String, Object>> list);
}
