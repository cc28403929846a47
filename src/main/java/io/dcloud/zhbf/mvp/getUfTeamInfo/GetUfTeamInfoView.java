/*
 * Callback through which the presenter delivers one parsed team record.
 */
package io.dcloud.zhbf.mvp.getUfTeamInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetUfTeamInfoView extends BaseView {
    void getUfTeamInfoSuccess(ExtendMap<String, Object> data);
}
