/*
 * Contract through which the presenter hands the parsed list of order maps to the screen.
 */
package io.dcloud.zhbf.mvp.getNowOrderInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface GetNowOrderInfoView extends BaseView {
  public abstract void getNowOrderInfoSuccess(List<ExtendMap<String, Object>> rBean);
}
