/*
 * The implementing screen receives the parsed map-lead result after a successful query.
 */
package io.dcloud.zhbf.mvp.queryMapLead;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryMapLeadView extends BaseView {
    void queryMapLeadSuccess(ExtendMap<String, Object> map);
}
