/*
 * Lets a screen receive the parsed corporate news record after a successful by-id lookup.
 */
package io.dcloud.zhbf.mvp.queryCorporateNewsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * 根据企业新闻ID查询详情信息接口
 */
public interface QueryCorporateNewsByIdView extends BaseView {
    void queryCorporateNewsByIdSuccess(ExtendMap<String, Object> result);
}
