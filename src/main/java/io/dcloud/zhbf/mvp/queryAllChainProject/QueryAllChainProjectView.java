/*
 * Callback that receives the chain-project rows taken from the companies array of the reply.
 */
package io.dcloud.zhbf.mvp.queryAllChainProject;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllChainProjectView extends BaseView {
    void queryAllChainProjectSuccess(List<ExtendMap<String, Object>> list);
}
