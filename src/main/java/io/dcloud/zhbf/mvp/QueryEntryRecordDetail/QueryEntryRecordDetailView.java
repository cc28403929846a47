/*
 * Lets the presenter deliver a fetched entry record's detail map to a screen that also has
 * BaseView's loading and error calls.
 */
package io.dcloud.zhbf.mvp.QueryEntryRecordDetail;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryEntryRecordDetailView extends BaseView {
    void queryEntryRecordDetailSuccess(ExtendMap<String,Object> map);
}
