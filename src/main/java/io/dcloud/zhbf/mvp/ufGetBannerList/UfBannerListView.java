/*
 * View contract with one callback that receives the site's banners as a list of key-value maps.
 */
package io.dcloud.zhbf.mvp.ufGetBannerList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface UfBannerListView extends BaseView {
    void bannerSuccess(List<ExtendMap<String,Object>> banners);
}
