/*
 * Callback the staff-configuration presenter uses to hand over the parsed list of result maps.
 */
package io.dcloud.zhbf.mvp.memberConfig;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface MemberConfigView extends BaseView {

	/**
	 * 服务机构人员配置
	 * 
	 * @param list
	 */
	void memberConfigSuccess(List<ExtendMap<String, Object>> list);
}
