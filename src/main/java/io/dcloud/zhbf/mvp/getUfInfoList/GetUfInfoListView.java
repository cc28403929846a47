package io.dcloud.zhbf.mvp.getUfInfoList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Callback a list screen implements to receive one page of parsed records, each as a map.
 */
public interface GetUfInfoListView extends BaseView {
   void getUfInfoListSuccess(List<ExtendMap<String,Object>> ufInfoList);
}
