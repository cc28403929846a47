/*
 * The implementing screen receives the parsed reference-info map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryReferenceInfoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryReferenceInfoByIdView extends BaseView {
    void queryReferenceInfoByIdSuccess(ExtendMap<String, Object> map);
}
