/*
 * Called with the server msg once saving auth info succeeds.
 */
package io.dcloud.zhbf.mvp.saveAuthInfo;

import com.taltelor.mvp.base.BaseView;

public interface SaveAuthInfoView extends BaseView {

    void saveAuthInfoSuccess(String msg);

}
