/*
 * Callback the policy-paper screen implements, so the presenter can hand it the parsed rows after
 * a status-1 reply.
 */
package io.dcloud.zhbf.mvp.queryAllPolicyPapere_101;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllPolicyPapere_101View extends BaseView {

    public void queryAllPolicyPapere_101Success(List<ExtendMap<String, Object>> parseMapListData);
}
