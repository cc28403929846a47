/*
 * Declares the callback a view implements to receive policy reference lookup results.
 */
package io.dcloud.zhbf.mvp.queryPolicyReferenceById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryPolicyReferenceByIdView extends BaseView {

    void queryPolicyReferenceByIdSuccess(ExtendMap<String, Object> map);
}
