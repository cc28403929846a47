/*
 * Lets the team presenter deliver one parsed team record as a map.
 */
package io.dcloud.zhbf.mvp.queryTeamInfoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryTeamInfoByIdView extends BaseView {
    void queryTeamInfoByIdSuccess(ExtendMap<String, Object> map);
}
