package io.dcloud.zhbf.mvp.queryEnterpriseDemandsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 根据ID查询企业需求
 */
public interface QueryEnterpriseDemandsByIdView  extends BaseView {

	//queryEnterpriseDemandsById
    public void queryEnterpriseDemandsByIdSuccess(ExtendMap<String,Object> queryEnterpriseDemandsByIdResult);


}
