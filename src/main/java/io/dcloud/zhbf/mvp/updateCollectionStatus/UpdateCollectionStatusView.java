/*
 * Success callback that receives the server's msg after a collection-status change.
 */
package io.dcloud.zhbf.mvp.updateCollectionStatus;

import com.taltelor.mvp.base.BaseView;

public interface UpdateCollectionStatusView extends BaseView {
    void updateCollectionStatusSuccess(String msg);
}
