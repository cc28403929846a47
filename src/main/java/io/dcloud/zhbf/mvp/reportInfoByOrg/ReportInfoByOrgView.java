/*
 * Receives the entries parsed from infoList of a successful report-by-organisation response.
 */
package io.dcloud.zhbf.mvp.reportInfoByOrg;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface ReportInfoByOrgView extends BaseView {
    void reportInfoByOrgSuccess(List<ExtendMap<String, Object>> reportInfoList);
}
