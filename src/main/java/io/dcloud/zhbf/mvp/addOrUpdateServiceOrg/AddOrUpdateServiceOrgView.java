/*
 * Callback contract for views that add or update a service organization.
 */
package io.dcloud.zhbf.mvp.addOrUpdateServiceOrg;

import com.taltelor.mvp.base.BaseView;

public interface AddOrUpdateServiceOrgView extends BaseView {
    void addOrUpdateServiceOrgSuccess(String info);
}
