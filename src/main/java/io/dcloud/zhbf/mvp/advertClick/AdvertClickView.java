/*
 * Lets a view receive the server message after an advert click is recorded.
 */
package io.dcloud.zhbf.mvp.advertClick;

import com.taltelor.mvp.base.BaseView;

public interface AdvertClickView extends BaseView {
    /*
            广告点击
         */
    void advertClickSuccess(String msg);
}
