/*
 * Screen contract for the enterprise location list: one callback receives a parsed MapDataBean and
 * one signals a failed reply.
 */
package io.dcloud.zhbf.mvp.entLocationList;

import com.taltelor.mvp.base.BaseView;

import io.dcloud.zhbf.bean.MapDataBean;

public interface EntLocationListView extends BaseView {
    /**
     * 数据加载成功
     *
     * @param result  数据集合
     */
    public void entLocationListSuccess(MapDataBean result);

    public void failure(String msg);
}
