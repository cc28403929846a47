package io.dcloud.zhbf.mvp.queryEnterpriseNeedDatabaseById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 根据ID查询企业需求详情
 */
public interface QueryEnterpriseNeedDatabaseByIdView  extends BaseView {

	//queryEnterpriseNeedDatabaseById
    public void queryEnterpriseNeedDatabaseByIdSuccess(ExtendMap<String,Object> queryEnterpriseNeedDatabaseByIdResult);


}
