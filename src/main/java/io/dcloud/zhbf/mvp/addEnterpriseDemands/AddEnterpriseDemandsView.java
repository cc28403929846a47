/*
 * Adds the success callback for an enterprise-demand submission, carrying the server's msg.
 */
package io.dcloud.zhbf.mvp.addEnterpriseDemands;

import com.taltelor.mvp.base.BaseView;

public interface AddEnterpriseDemandsView extends BaseView {

    void addEnterpriseDemandsSuccess(String msg);
}
