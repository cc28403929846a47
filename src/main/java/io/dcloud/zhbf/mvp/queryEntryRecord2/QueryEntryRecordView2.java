/*
 * Callback through which the order-record presenter hands the record list to the screen.
 */
package io.dcloud.zhbf.mvp.queryEntryRecord2;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryEntryRecordView2 extends BaseView {
    void queryEntryRecordSuccess(List<ExtendMap<String, Object>> list);
}
