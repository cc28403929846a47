package io.dcloud.zhbf.mvp.getToDayDishes;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * Callback receiving today's dishes as one parsed map, not as a list.
 */
public interface GetToDayDishesView extends BaseView {
   void getToDayDishesSuccess(ExtendMap<String,Object> toDayDishesList);
}
