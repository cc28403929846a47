/*
 * The implementing screen receives the address list, one map per entry, after success.
 */
package io.dcloud.zhbf.mvp.queryMyAddress;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryMyAddressView extends BaseView {
    void queryMyAddressSuccess(List<ExtendMap<String, Object>> list);
}
