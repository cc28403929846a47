/*
 * Callback receiving the parsed examine result map for the current user.
 */
package io.dcloud.zhbf.mvp.getExamineByUserid;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetExamineByUseridView extends BaseView {

    void getExamineByUseridSuccess(ExtendMap<String, Object> parseDatas);

}
