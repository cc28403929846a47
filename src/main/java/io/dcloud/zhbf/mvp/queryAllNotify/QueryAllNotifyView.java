/*
 * Callback the notification presenter uses to pass one page's list to the screen.
 */
package io.dcloud.zhbf.mvp.queryAllNotify;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllNotifyView extends BaseView {
    void queryAllNotifySuccess(List<ExtendMap<String, Object>> list);
}
