/*
 * Gives the presenter a way to pass the server's message after demand information is accepted.
 */
package io.dcloud.zhbf.mvp.addDemandInformation;

import com.taltelor.mvp.base.BaseView;

public interface AddDemandInformationView extends BaseView {
    void addDemandInformationSuccess(String result);
}
