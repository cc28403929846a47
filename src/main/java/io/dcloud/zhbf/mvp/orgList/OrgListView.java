/*
 * Callback contract the company list presenter uses to deliver parsed company rows, each as a
 * key-value map.
 */
package io.dcloud.zhbf.mvp.orgList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface OrgListView extends BaseView {
    /**
     * 公司列表
     * @param list
     */
    void orgListSuccess(List<ExtendMap<String, Object>> list);
}
