/*
 * Detail screen for one declaration notice, built on InfoByIdActivity with the title 申报通知 and type
 * code 2. Each load creates a QueryDeclarationNoticeByIdPresenter, attaches it to this activity
 * and queries the given id, replacing any presenter kept from an earlier load. On success the
 * returned map is shown through the inherited show.
 */
package io.dcloud.zhbf.activity;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.mvp.queryDeclarationNoticeById.QueryDeclarationNoticeByIdPresenter;
import io.dcloud.zhbf.mvp.queryDeclarationNoticeById.QueryDeclarationNoticeByIdView;

/**
 * 申报通知具体内容
 */
public class DeNotificationInfoActivity extends InfoByIdActivity implements QueryDeclarationNoticeByIdView {
    QueryDeclarationNoticeByIdPresenter queryDeclarationNoticeByIdPresenter;

    public DeNotificationInfoActivity() {
        super("申报通知", "2");
    }

    @Override
    protected void load(String id) {
        queryDeclarationNoticeByIdPresenter = new QueryDeclarationNoticeByIdPresenter();
        queryDeclarationNoticeByIdPresenter.attachView(this);
        queryDeclarationNoticeByIdPresenter.queryDeclarationNoticeById(id);
    }

    @Override
    public void queryDeclarationNoticeByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }
}
