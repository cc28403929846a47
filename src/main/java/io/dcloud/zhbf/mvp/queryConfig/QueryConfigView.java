/*
 * Lets a screen receive the parsed configuration map after a successful query.
 */
package io.dcloud.zhbf.mvp.queryConfig;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 查询配置项接口
 */
public interface QueryConfigView extends BaseView {
    void queryConfigSuccess(ExtendMap<String, Object> result);
}
