/*
 * Callback for the collections screen: it receives the parsed result list, one map per record.
 */
package io.dcloud.zhbf.mvp.findMyCollections;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface FindMyCollectionsView extends BaseView {
    void findMyCollectionsSuccess(List<ExtendMap<String, Object>> list);
}
