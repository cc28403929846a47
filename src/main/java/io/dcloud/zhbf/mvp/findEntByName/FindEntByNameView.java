/*
 * Screen contract for the enterprise name search: adds a success callback that receives the parsed
 * result object.
 */
package io.dcloud.zhbf.mvp.findEntByName;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface FindEntByNameView extends BaseView {
    /**
     * 数据加载成功
     *
     * @param result  数据集合
     */
    public void findEntByNameSuccess(ExtendMap<String, Object> result);
}
