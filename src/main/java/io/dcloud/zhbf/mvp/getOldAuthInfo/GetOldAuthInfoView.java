/*
 * Contract through which the presenter hands the parsed old-auth-info map to the screen.
 */
package io.dcloud.zhbf.mvp.getOldAuthInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetOldAuthInfoView extends BaseView {
  public abstract void getOldAuthInfoSuccess(ExtendMap<String, Object> rBean);
}
