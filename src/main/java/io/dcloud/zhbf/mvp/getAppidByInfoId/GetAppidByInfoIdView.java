/*
 * Callback receiving the parsed result map of the appid lookup.
 */
package io.dcloud.zhbf.mvp.getAppidByInfoId;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetAppidByInfoIdView extends BaseView {

    void getAppidByInfoIdSuccess(ExtendMap<String, Object> parseDatas);

}
