/*
 * Callback contract for views that add or update authorization.
 */
package io.dcloud.zhbf.mvp.addOrUpdateAuth;

import com.taltelor.mvp.base.BaseView;

public interface AddOrUpdateAuthView extends BaseView {
    void AddOrUpdateAuthSuccess(String info);
}
