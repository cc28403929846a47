/*
 * Success receives the result string, and failure receives the server msg or a fixed text.
 */
package io.dcloud.zhbf.mvp.gyblInfomation;

import com.taltelor.mvp.base.BaseView;

public interface GyblInfomationView extends BaseView {

    void gyblInfomationSuccess(String gyblInfomation);
    void gyblInfomationFail(String msg);
}
