/*
 * Detail screen for one standing-book record. It is built on ChainImportantInfoActivity rather
 * than InfoByIdActivity, so its parent constructor takes only the title 台账详情 and no type code.
 * load attaches a new SelectStandingBookByIdPresenter to this activity and queries the given id,
 * and the success callback hands the map to the inherited show.
 */
package io.dcloud.zhbf.activity;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.mvp.selectStandingBookById.SelectStandingBookByIdPresenter;
import io.dcloud.zhbf.mvp.selectStandingBookById.SelectStandingBookByIdView;

/**
 * 产业链台账具体内容
 */
public class ChainStandingInfoActivity extends ChainImportantInfoActivity implements SelectStandingBookByIdView {
    SelectStandingBookByIdPresenter selectStandingBookByIdPresenter;

    public ChainStandingInfoActivity() {
        super("台账详情");
    }

    @Override
    protected void load(String id) {
        selectStandingBookByIdPresenter = new SelectStandingBookByIdPresenter();
        selectStandingBookByIdPresenter.attachView(this);
        selectStandingBookByIdPresenter.selectStandingBookById(id);
    }

    @Override
    public void selectStandingBookByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }
}
