/*
 * Receives the parsed video list along with the isTop flag the request was made with.
 */
package io.dcloud.zhbf.mvp.queryAllBusinessByVideo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllBusinessByVideoView extends BaseView {

    void queryAllBusinessByVideoSuccess(boolean isTop, List<ExtendMap<String, Object>> list);

}
