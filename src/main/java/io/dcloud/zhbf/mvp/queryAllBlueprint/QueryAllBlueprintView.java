/*
 * Receives the list parsed from the companies field of a successful blueprint query.
 */
package io.dcloud.zhbf.mvp.queryAllBlueprint;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllBlueprintView extends BaseView {

    void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> list);

}
