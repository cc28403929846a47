/*
 * Gives a view the server message once recruitment information is added.
 */
package io.dcloud.zhbf.mvp.addRecruitmentInformation;

import com.taltelor.mvp.base.BaseView;

public interface AddRecruitmentInformationView extends BaseView {
    /*
            招聘信息添加
         */
    void addRecruitmentInformationSuccess(String msg);
}
