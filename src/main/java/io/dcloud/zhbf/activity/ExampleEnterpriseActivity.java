/*
 * Policy detail screen on InfoByIdActivity, titled 政策详情. Its type code is not fixed in the
 * constructor but worked out from the intent in load. After setting infoType, load attaches a new
 * QueryPoliciesByIdPresenter and queries the id, and the success map goes to the inherited show.
 */
package io.dcloud.zhbf.activity;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.mvp.queryPoliciesById.QueryPoliciesByIdPresenter;
import io.dcloud.zhbf.mvp.queryPoliciesById.QueryPoliciesByIdView;

/**
 * 政策具体内容
 */
public class ExampleEnterpriseActivity extends InfoByIdActivity implements QueryPoliciesByIdView {
    QueryPoliciesByIdPresenter queryPoliciesByIdPresenter;

    public ExampleEnterpriseActivity() {
        // No fixed type code is given here, because load overwrites infoType from the intent.
        super("政策详情", "");
    }

    @Override
    protected void load(String id) {
        // 8, 9 or 10 for the extra infoType 0, 1 or 2, as My collections maps them back.
        infoType = String.valueOf(8 + getIntent().getExtras().getInt("infoType"));
        // infoType is set before the request goes out, so it is already in place when the success
        // callback calls show.
        queryPoliciesByIdPresenter = new QueryPoliciesByIdPresenter();
        queryPoliciesByIdPresenter.attachView(this);
        queryPoliciesByIdPresenter.queryPoliciesById(id);
    }

    @Override
    public void queryPoliciesByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }
}
