/*
 * Screen contract that receives the parsed company rows as key-value maps.
 */
package io.dcloud.zhbf.mvp.companyList;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface CompanyListView extends BaseView {
    void companyListSuccess(List<ExtendMap<String,Object>> data);

}
