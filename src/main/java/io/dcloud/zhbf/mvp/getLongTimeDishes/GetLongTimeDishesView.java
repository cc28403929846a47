/*
 * Contract through which the presenter hands the parsed long-time-dishes map to the screen.
 */
package io.dcloud.zhbf.mvp.getLongTimeDishes;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetLongTimeDishesView extends BaseView {
  public abstract void getLongTimeDishesSuccess(ExtendMap<String, Object> rBean);
}
