/*
 * View callback that receives the head image string from a successful reply.
 */
package io.dcloud.zhbf.mvp.getHeadImg;

import com.taltelor.mvp.base.BaseView;

public interface GetHeadImgView extends BaseView {

    void getHeadImgSuccess(String HeadImg);
}
