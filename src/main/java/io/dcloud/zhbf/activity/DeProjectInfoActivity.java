/*
 * Detail screen for one declared project, built on InfoByIdActivity with the title 项目展示 and type
 * code 3. load attaches a new QueryProjectShowByIdPresenter to this activity and requests the
 * given id. queryProjectShowByIdSuccess passes the map unchanged to the inherited show.
 */
package io.dcloud.zhbf.activity;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.mvp.queryProjectShowById.QueryProjectShowByIdPresenter;
import io.dcloud.zhbf.mvp.queryProjectShowById.QueryProjectShowByIdView;

/**
 * 申报项目具体内容
 */
public class DeProjectInfoActivity extends InfoByIdActivity implements QueryProjectShowByIdView {
    QueryProjectShowByIdPresenter queryProjectShowByIdPresenter;

    public DeProjectInfoActivity() {
        super("项目展示", "3");
    }

    @Override
    protected void load(String id) {
        queryProjectShowByIdPresenter = new QueryProjectShowByIdPresenter();
        queryProjectShowByIdPresenter.attachView(this);
        queryProjectShowByIdPresenter.queryProjectShowById(id);
    }

    @Override
    public void queryProjectShowByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }
}
