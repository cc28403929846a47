/*
 * Screen contract that receives an entity's products as parsed row maps after a status-1 reply.
 */
package io.dcloud.zhbf.mvp.queryAllProductByEntId;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProductByEntIdView extends BaseView {

    public void queryAllProductByEntIdSuccess(List<ExtendMap<String, Object>> parseMapListData);
}
