/*
 * Callback the face search presenter uses to hand back the response message.
 */
package io.dcloud.zhbf.mvp.faceSearch;

import com.taltelor.mvp.base.BaseView;

public interface FaceSearchView extends BaseView {

    void faceSearchSuccess(String message);
}
