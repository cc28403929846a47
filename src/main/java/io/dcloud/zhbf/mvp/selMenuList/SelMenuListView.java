/*
 * View contract with one callback that receives the parsed menu result as a key-value map.
 */
package io.dcloud.zhbf.mvp.selMenuList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface SelMenuListView extends BaseView {
    void selMenuListSuccess(ExtendMap<String,Object> menu);
}
