/*
 * Lists articles from QueryAllWorkNewsPresenter in a RecyclerView with search, pull-to-refresh and
 * load-more. Every request asks for category "17" with the current search text, a page number and
 * a page size of "50". The shared resultList backs the adapter. A new search or refresh clears it
 * and resets page to 1, load-more increments page, and queryAllWorkNewsSuccess appends each
 * returned page. Tapping a row opens WorkDynamicInfoActivity with the row's id and type "17".
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.BeautifulArticleAdapter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaActivity extends BaseActivity implements QueryAllWorkNewsView {


    Toolbar toolbar;
    TextView tvTitle;
    EditText etSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * One-based page number sent with each query. Search and refresh reset it to 1, and load-more
     * increases it.
     */
    int page = 1;
    BeautifulArticleAdapter moreDynamicAdapter;
    /**
     * Handed to the adapter in initView; all results are appended to this one list.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "生活百科");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreDynamicAdapter = new BeautifulArticleAdapter(this, resultList);
        recyclerView.setAdapter(moreDynamicAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query and returns true to consume it.
                // Other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is cleared before the request because the success callback only
                    // appends; otherwise old rows would mix with the new search.
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("17", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh waits 500 ms, then restarts from page 1 with the text now in the search
                // box, so a refresh keeps the current filter.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("17", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is increased before the request is sent, so the first load-more
                        // after a fresh list asks for page 2.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("17", etSearch.getText().toString(), page + "", "50");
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
        // The first load sends an empty search text and page 1. The presenter is attached just
        // before, so its callbacks have a view to reach.
        queryAllWorkNewsPresenter.queryAllWorkNews("17", "", page + "", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Both finish calls run on every error, so whichever indicator is showing, refresh or
        // load-more, stops.
        runOnUiThread(() -> {
            showToast(msg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(() -> {
            // Appends the new page and passes the same list back to the adapter; for example, two
            // loads of 50 rows leave 100 rows.
            resultList.addAll(data);
            moreDynamicAdapter.setNewData(resultList);
            // The item click listener is set again on every successful load, replacing the earlier
            // one with an equivalent listener.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList directly, which works because that list is the
                    // one handed to the adapter.
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "17");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_encyclopedia;
    }

}
