/*
 * Contract through which the presenter hands a parsed ad-info map to the screen.
 */
package io.dcloud.zhbf.mvp.getInfoAd;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetInfoAdView extends BaseView {
  public abstract void getInfoAdSuccess(ExtendMap<String, Object> rBean);
}
