package io.dcloud.zhbf.mvp.queryAllIndustryImacecById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryAllIndustryImacecByIdView extends BaseView {
    /**
     * Gets the first record of the list, or null when the list is empty.
     */
    void queryAllIndustryImacecByIdSuccess(ExtendMap<String, Object> result);
}
