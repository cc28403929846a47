/*
 * Callback contract for the blueprint query; it receives the parsed result map.
 */
package io.dcloud.zhbf.mvp.queryBlueprintById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryBlueprintByIdView extends BaseView {
    void queryBlueprintByIdSuccess(ExtendMap<String,Object> o);
}
