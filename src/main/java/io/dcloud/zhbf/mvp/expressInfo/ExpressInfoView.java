/*
 * Screen contract for express details: adds a success callback that receives the record's entries
 * as a list of maps.
 */
package io.dcloud.zhbf.mvp.expressInfo;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface ExpressInfoView extends BaseView {
    /**
     * 数据加载成功
     *
     * @param result  数据集合
     */
    public void expressInfoSuccess(List<ExtendMap<String, Object>> result);
}
