/*
 * Shows a searchable, paged list of news items fetched through QueryAllWorkNewsPresenter with the
 * fixed first argument "2". initData creates the presenter and loads page 1. Searching and
 * pull-to-refresh clear resultList and restart at page 1, while load-more raises page and asks for
 * the next one. Each reply is appended to resultList on the UI thread. A tapped item is marked
 * read in DBManager before WorkDynamicInfoActivity opens with the item's id and type "1". The page
 * counter and resultList are shared by all these paths.
 */
package io.dcloud.zhbf.activity.uf;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MoreDynamicAdapter;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 统战风采列表
 */

public class UfRevealActivity extends BaseActivity implements QueryAllWorkNewsView {


    RecyclerView recyclerView;

    MoreDynamicAdapter moreDynamicAdapter;
    /**
     * All items loaded so far, in page order. The adapter shows this list and click positions
     * index into it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    Toolbar toolbar;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;

    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * Last page number requested. Load-more raises it first, and a failed load-more lowers it
     * back.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_work_dynamic;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "统战风采");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreDynamicAdapter = new MoreDynamicAdapter(this, resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and are left to the EditText.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Clearing and notifying before the request empties the screen at once, so old
                    // results never sit above the new first page.
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("2", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms on the layout's view before reloading. page goes back to 1 so
                // following load-more calls continue from the new first page.
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("2", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Example: with pages 1 and 2 shown, page becomes 3 and the third page is
                        // requested with the current search text and "50".
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("2", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first load uses no keyword and page "1".
        queryAllWorkNewsPresenter.queryAllWorkNews("2", "", "1", "50");
    }


    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Nothing is cleared here, unlike the refresh paths: each batch is appended to what is
            // already loaded.
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);
            // Replaced on every batch. Because it reads resultList, it covers items from all
            // pages.
            moreDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String id = extendMap.getString("id");
                String title = extendMap.getString("title");
                // An item not yet stored under its id and title has its title greyed and is saved,
                // so it shows as read.
                if (!DBManager.getInstance(UfRevealActivity.this).queryIsExist(id, title)) {
                    TextView tvTitle2 = view.findViewById(R.id.adapter_home_dynamic_item_tv_title);
                    tvTitle2.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(UfRevealActivity.this).add(id, title);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", "1");
                forward(WorkDynamicInfoActivity.class, bundle);
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        runOnUiThread(() -> {
            // The layout is in the Loading state during a load-more, so the decrement applies to
            // load-more failures. Example: page 4 fails, page returns to 3, and the next load-more
            // asks for 4 again. A failed refresh or search leaves page at 1.
            if (refreshLayout.getState() == RefreshState.Loading) {
                page--;
            }
            // Passing false ends both animations as unsuccessful.
            refreshLayout.finishLoadMore(false);
            refreshLayout.finishRefresh(false);
        });
    }
}
