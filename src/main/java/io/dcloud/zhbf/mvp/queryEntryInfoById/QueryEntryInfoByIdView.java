package io.dcloud.zhbf.mvp.queryEntryInfoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 根据Id查看入驻信息
 */
public interface QueryEntryInfoByIdView  extends BaseView {

	//queryEntryInfoById
    public void queryEntryInfoByIdSuccess(ExtendMap<String,Object> queryEntryInfoByIdResult);


}
