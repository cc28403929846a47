/*
 * Callback that receives the company maps parsed from the companies field of a successful reply.
 */
package io.dcloud.zhbf.mvp.orgInfoList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface OrgInfoListView extends BaseView {

	/**
	 * 获取企业列表
	 * 
	 * @param list
	 */
	void orgInfoListSuccess(List<ExtendMap<String, Object>> list);

}
