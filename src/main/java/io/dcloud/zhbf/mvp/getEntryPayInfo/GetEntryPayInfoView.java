/*
 * Callback that receives the payment parameters as one key-value map.
 */
package io.dcloud.zhbf.mvp.getEntryPayInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetEntryPayInfoView extends BaseView {
    void getEntryPayInfoSuccess(ExtendMap<String, Object> map);
}
