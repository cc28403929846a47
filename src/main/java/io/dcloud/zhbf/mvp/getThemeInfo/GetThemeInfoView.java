/*
 * Callback that receives the result map of a theme-info request.
 */
package io.dcloud.zhbf.mvp.getThemeInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetThemeInfoView extends BaseView {
    void getThemeInfoSuccess(ExtendMap<String, Object> themeInfo);
}
