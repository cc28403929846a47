/*
 * Callback contract for the banner query; it receives the parsed result map.
 */
package io.dcloud.zhbf.mvp.queryBannerById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryBannerByIdView extends BaseView {
    void QueryBannerByIdSuccess(ExtendMap<String,Object> o);
}
