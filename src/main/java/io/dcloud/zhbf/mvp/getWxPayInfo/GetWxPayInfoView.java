/*
 * Callback for a successful pay-info request; it receives the parsed result map.
 */
package io.dcloud.zhbf.mvp.getWxPayInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface GetWxPayInfoView extends BaseView {
    void getWxPayInfoSuccess(ExtendMap<String, Object> map);
}
