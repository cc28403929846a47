package io.dcloud.zhbf.activity;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.mvp.queryFinancialExpressById.QueryFinancialExpressByIdPresenter;
import io.dcloud.zhbf.mvp.queryFinancialExpressById.QueryFinancialExpressByIdView;

/**
 * 金融快讯详情: one financial-express item fetched by the extra "id", with the bottom bar's
 * share, collect (business type 12, which My collections opens here), text size and link.
 */
public class FinancialExpressActivity extends InfoByIdActivity implements QueryFinancialExpressByIdView {
    QueryFinancialExpressByIdPresenter queryFinancialExpressByIdPresenter;

    public FinancialExpressActivity() {
        super("金融快讯", "12");
    }

    @Override
    protected void load(String id) {
        queryFinancialExpressByIdPresenter = new QueryFinancialExpressByIdPresenter();
        queryFinancialExpressByIdPresenter.attachView(this);
        queryFinancialExpressByIdPresenter.queryFinancialExpressById(id);
    }

    @Override
    public void queryFinancialExpressByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }
}
