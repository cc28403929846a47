/*
 * Screen contract for the latest monitoring data: adds a success callback that receives the parsed
 * result map.
 */
package io.dcloud.zhbf.mvp.findLastMonitor;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface FindLastMonitorView extends BaseView {
    /**
     * 数据加载成功
     *
     * @param result  数据集合
     */
    public void findLastMonitorSuccess(ExtendMap<String, Object> result);
}
