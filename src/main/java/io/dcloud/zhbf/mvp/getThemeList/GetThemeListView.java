package io.dcloud.zhbf.mvp.getThemeList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Callback a theme list screen implements to receive one page of parsed themes.
 */
public interface GetThemeListView extends BaseView {
   void getThemeListSuccess(List<ExtendMap<String,Object>> ThemeList);
}
