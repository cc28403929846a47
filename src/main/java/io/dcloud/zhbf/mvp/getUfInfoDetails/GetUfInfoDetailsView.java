package io.dcloud.zhbf.mvp.getUfInfoDetails;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * Callback a details screen implements to receive one record's fields as a parsed map.
 */
public interface GetUfInfoDetailsView extends BaseView {
   void getUfInfoDetailsSuccess(ExtendMap<String,Object> detailsMap);
}
