/*
 * Screen contract for clearing the collection, which receives the server's msg on success.
 */
package io.dcloud.zhbf.mvp.clearCollect;

import com.taltelor.mvp.base.BaseView;

public interface ClearCollectView extends BaseView {
    void clearCollectSuccess(String data);

}
