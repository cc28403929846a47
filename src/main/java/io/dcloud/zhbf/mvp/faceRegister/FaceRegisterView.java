/*
 * Callback the face registration presenter uses to pass back its result.
 */
package io.dcloud.zhbf.mvp.faceRegister;

import com.taltelor.mvp.base.BaseView;

public interface FaceRegisterView extends BaseView {

    void faceRegisterSuccess(String result);
}
