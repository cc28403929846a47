/*
 * Declares the callback through which a view receives the parsed banner list.
 */
package io.dcloud.zhbf.mvp.banner;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface BannerListView extends BaseView {
    public void bannerSuccess(List<ExtendMap<String, Object>> list);
}
