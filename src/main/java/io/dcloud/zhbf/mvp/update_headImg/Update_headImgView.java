/*
 * Success callback for update_headImg that receives the server's msg.
 */
package io.dcloud.zhbf.mvp.update_headImg;

import com.taltelor.mvp.base.BaseView;

public interface Update_headImgView extends BaseView {
    void update_headImgSuccess(String msg);
}
