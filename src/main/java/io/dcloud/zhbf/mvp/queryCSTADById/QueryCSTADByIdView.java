/*
 * Lets a screen receive the parsed CSTAD record after a successful by-id lookup.
 */
package io.dcloud.zhbf.mvp.queryCSTADById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 根据ID查询CSTAD详情数据接口
 */
public interface QueryCSTADByIdView extends BaseView {
    void queryCSTADByIdSuccess(ExtendMap<String, Object> result);
}
