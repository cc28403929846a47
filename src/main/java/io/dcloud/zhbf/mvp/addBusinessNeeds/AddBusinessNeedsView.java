/*
 * Receives the server's message once a business need has been stored successfully.
 */
package io.dcloud.zhbf.mvp.addBusinessNeeds;

import com.taltelor.mvp.base.BaseView;

public interface AddBusinessNeedsView extends BaseView {
    void addBusinessNeedsSuccess(String result);
}
