/*
 * Callback receiving the parsed result map of a successful order record submission.
 */
package io.dcloud.zhbf.mvp.addOrderRecord;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface AddOrderRecordView extends BaseView {
    void addOrderRecordSuccess(ExtendMap<String, Object> resultMap);
}
