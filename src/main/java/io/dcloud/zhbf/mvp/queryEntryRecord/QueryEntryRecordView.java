package io.dcloud.zhbf.mvp.queryEntryRecord;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

/**
 * 查询入驻申请记录
 */
public interface QueryEntryRecordView  extends BaseView {

	//queryEntryRecord
    public void queryEntryRecordSuccess(List<ExtendMap<String,Object>> queryEntryRecordResult);


}
