/*
 * Detail screen for one industry-chain news item, built on InfoByIdActivity, which gets the title
 * 产业资讯详情 and type code 16. load creates a QueryReferenceInfoByIdPresenter, attaches this activity
 * as its view and sends the query for the given id. On success the returned map goes unchanged to
 * the inherited show.
 */
package io.dcloud.zhbf.activity;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.mvp.queryReferenceInfoById.QueryReferenceInfoByIdPresenter;
import io.dcloud.zhbf.mvp.queryReferenceInfoById.QueryReferenceInfoByIdView;

/**
 * 产业链资讯具体内容
 */
public class ChainInformationInfoActivity extends InfoByIdActivity implements QueryReferenceInfoByIdView {
    QueryReferenceInfoByIdPresenter queryReferenceInfoByIdPresenter;

    public ChainInformationInfoActivity() {
        super("产业资讯详情", "16");
    }

    @Override
    protected void load(String id) {
        queryReferenceInfoByIdPresenter = new QueryReferenceInfoByIdPresenter();
        queryReferenceInfoByIdPresenter.attachView(this);
        queryReferenceInfoByIdPresenter.queryReferenceInfoById(id);
    }

    @Override
    public void queryReferenceInfoByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }
}
