/*
 * Lets a screen receive the parsed needs record, on top of BaseView's loading and error calls.
 */
package io.dcloud.zhbf.mvp.queryBusinessNeedsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 根据ID查询需求详情数据接口
 */
public interface QueryBusinessNeedsByIdView extends BaseView {
    void queryBusinessNeedsByIdSuccess(ExtendMap<String, Object> result);
}
