/*
 * Contract for the reference-message screen; it is called only with rows from a successful reply.
 */
package io.dcloud.zhbf.mvp.queryAllPolicyReference;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllPolicyReferenceView extends BaseView {

    public void queryAllPolicyReferenceSuccess(List<ExtendMap<String, Object>> parseMapListData);
}
