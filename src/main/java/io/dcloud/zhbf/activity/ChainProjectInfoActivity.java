/*
 * Detail screen for one industry-chain project, built on InfoByIdActivity with the title 项目详情 and
 * type code 11. load attaches a fresh QueryMajorProjectByIdPresenter to this activity and queries
 * the given id. queryMajorProjectByIdSuccess passes the result map unchanged to the inherited
 * show.
 */
package io.dcloud.zhbf.activity;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.mvp.queryMajorProjectById.QueryMajorProjectByIdPresenter;
import io.dcloud.zhbf.mvp.queryMajorProjectById.QueryMajorProjectByIdView;

/**
 * 产业链项目具体内容
 */
public class ChainProjectInfoActivity extends InfoByIdActivity implements QueryMajorProjectByIdView {
    QueryMajorProjectByIdPresenter queryMajorProjectByIdPresenter;

    public ChainProjectInfoActivity() {
        super("项目详情", "11");
    }

    @Override
    protected void load(String id) {
        queryMajorProjectByIdPresenter = new QueryMajorProjectByIdPresenter();
        queryMajorProjectByIdPresenter.attachView(this);
        queryMajorProjectByIdPresenter.queryMajorProjectById(id);
    }

    @Override
    public void queryMajorProjectByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }
}
