package io.dcloud.zhbf.mvp.addJobInformation;

import com.taltelor.mvp.base.BaseView;

public interface AddJobInformationView extends BaseView {
    /**
     * Receives the server's msg on success, which may be null if the field is absent.
     */
    void addJobInformationSuccess(String info);
}
