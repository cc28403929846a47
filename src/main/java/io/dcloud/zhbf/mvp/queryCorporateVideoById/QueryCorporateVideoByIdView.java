/*
 * Lets a screen receive the parsed corporate video record after a successful by-id lookup.
 */
package io.dcloud.zhbf.mvp.queryCorporateVideoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 根据ID查询企业视频详情数据
 */
public interface QueryCorporateVideoByIdView extends BaseView {
    void queryCorporateVideoByIdSuccess(ExtendMap<String, Object> result);
}
