/*
 * Shows a paged list of notices fetched through QueryAllNotifyPresenter, which initData creates
 * and attaches to this activity and which answers through queryAllNotifySuccess or showError. The
 * page counter and resultList are shared state. Pull-to-refresh empties the list and goes back to
 * page 1, load-more advances the page, and each success appends its rows to the list the adapter
 * was built with. The view fields are filled from the layout by
 * MyNotificationActivity_ViewBinding.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MyNotificationAdapter;
import io.dcloud.zhbf.mvp.queryAllNotify.QueryAllNotifyPresenter;
import io.dcloud.zhbf.mvp.queryAllNotify.QueryAllNotifyView;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's notifications, 20 a page, with pull-to-refresh and load-more.
 */
public class MyNotificationActivity extends BaseActivity implements QueryAllNotifyView {

    Toolbar toolbar;
    TextView tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request, starting at 1; it is sent as a string together with a fixed page size
     * of "20".
     */
    int page = 1;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    MyNotificationAdapter myNotificationAdapter;
    QueryAllNotifyPresenter queryAllNotifyPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notification;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的消息");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myNotificationAdapter = new MyNotificationAdapter(this, resultList);
        recyclerView.setAdapter(myNotificationAdapter);
        // Both listeners read queryAllNotifyPresenter only when the gesture happens, so initData
        // must already have created it. Refresh clears the rows and notifies the adapter first, so
        // old rows are gone before page 1 arrives and the append in queryAllNotifySuccess does not
        // duplicate them.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            resultList.clear();
            myNotificationAdapter.notifyDataSetChanged();
            page = 1;
            queryAllNotifyPresenter.queryAllNotify(page + "", "20");
        });
        // The page is raised before the request is sent. If the request fails, showError lowers it
        // again: a failed load of page 3 leaves page at 2, and the next load-more asks for page 3
        // again.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            queryAllNotifyPresenter.queryAllNotify(page + "", "20");
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllNotifyPresenter = new QueryAllNotifyPresenter();
        queryAllNotifyPresenter.attachView(this);
        queryAllNotifyPresenter.queryAllNotify(page + "", "20");
    }

    @Override
    public void queryAllNotifySuccess(List<ExtendMap<String, Object>> list) {
        // Rows are always appended, because refresh has already cleared the list. Both finish
        // calls run because this callback cannot tell whether a refresh or a load-more started the
        // request.
        runOnUiThread(() -> {
            resultList.addAll(list);
            myNotificationAdapter.setNewData(resultList);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
            // The rollback stops at 1, so a failed first load or refresh keeps page at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Left empty: the refresh layout's own indicator is the only progress shown, and it appears
     * only for gestures.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
