/*
 * Callback a QueryAllServiceLogoPresenter uses to deliver the parsed page of service logos.
 */
package io.dcloud.zhbf.mvp.queryAllServiceLogo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllServiceLogoView extends BaseView {
    void queryAllServiceLogoSuccess(List<ExtendMap<String, Object>> list);
}
