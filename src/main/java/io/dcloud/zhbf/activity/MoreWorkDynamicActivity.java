/*
 * Shows a paged, searchable list of work news items fetched through QueryAllWorkNewsPresenter, 50
 * per request, and opens a detail screen when a row is tapped. initData creates the presenter and
 * asks for page 1 with an empty keyword. The search key, pull-to-refresh and load-more all reuse
 * the same query call with the current search text. They share the page counter and resultList:
 * search and refresh reset both, load-more advances the page, and queryAllWorkNewsSuccess appends
 * each returned page and ends any running refresh or load animation. showError steps the page back
 * so a failed load-more asks for the same page next time.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.MoreDynamicAdapter;
import io.dcloud.zhbf.db.DBManager;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class MoreWorkDynamicActivity extends BaseActivity implements QueryAllWorkNewsView {

    @BindView(R.id.activity_more_work_dynamic_et_search)
    EditText etSearch;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_more_work_dynamic_recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.activity_more_work_dynamic_refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initData; the listeners set up in initView only read this field when they fire,
     * so it must be assigned by then.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * One-based page number, sent as a string; after two load-mores it is 3 and the request
     * carries "3".
     */
    int page = 1;
    MoreDynamicAdapter moreDynamicAdapter;

    /**
     * Backing list shared with the adapter and read by position in the item click listener, so
     * rows and entries must stay in the same order.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "社区新闻");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        moreDynamicAdapter = new MoreDynamicAdapter(this, resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other actions return false and
                // the editor handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    //发送查询请求
                    page = 1;
                    // The list is emptied and the adapter told before the request, so old rows
                    // vanish at once and the new page is appended to an empty list.
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // Same first and last arguments as every other query in this class; only the
                    // keyword and page vary.
                    queryAllWorkNewsPresenter.queryAllWorkNews("1", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, on the refresh layout's view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("1", etSearch.getText().toString(), page + "", "50");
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
                        // The page advances before the request; if the request fails, showError
                        // moves it back.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("1", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // First load uses the literal page "1", matching the page field's initial value.
        queryAllWorkNewsPresenter.queryAllWorkNews("1", "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> data) {
        // Wrapped in runOnUiThread so the list, adapter and refresh layout are touched on the UI
        // thread whatever thread the presenter calls from.
        runOnUiThread(() -> {
            // Results are appended, not replaced: page 1 with 50 items then page 2 with 50 gives
            // 100 rows.
            resultList.addAll(data);
            moreDynamicAdapter.setNewData(resultList);
            // The click listener is set again on every success; each call replaces the previous
            // one.
            moreDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> result = resultList.get(position);
                String id = result.getString("id");
                String title = result.getString("title");
                // Read state is kept in DBManager: on the first open of an item its title turns
                // grey and its id and title are stored, so later taps find it and skip this step.
                boolean isExist = DBManager.getInstance(MoreWorkDynamicActivity.this).queryIsExist(id, title);
                if (!isExist){
                    TextView tv = view.findViewById(R.id.adapter_home_dynamic_item_tv_title);
                    tv.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(MoreWorkDynamicActivity.this).add(id,title);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type","1");
                forward(WorkDynamicInfoActivity.class, bundle);
            });
            // Both are finished because this success may answer either a refresh or a load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_work_dynamic;
    }

    public void showLoading(String message) {

    }

    public void hideLoading() {

    }

    public void showError(String message) {
        runOnUiThread(() -> {
            // The guard keeps the page at least 1: a failed load of page 3 returns it to 2, a
            // failed page 1 leaves it at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
