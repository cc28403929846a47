/*
 * Shows news items of the fixed type "4" in a searchable, paged pull-to-refresh list and opens the
 * detail screen of a tapped item. initData attaches the presenter and loads page 1 with no search
 * text. After that, the search action, pull-to-refresh and load-more each call queryAllWorkNews
 * with the current text and 50 rows per page. Successful pages are appended to resultList, which
 * the adapter displays. A failed request undoes the last page step in showError. The type value
 * "4" is hard-coded both in the queries and in the data handed to the detail screen.
 */
package io.dcloud.zhbf.fragment.volunteer_the_scene;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.MoreDynamicAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿者资讯
 */
public class VolunteerTheSceneFragment extends BaseFragment implements QueryAllWorkNewsView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    MoreDynamicAdapter moreDynamicAdapter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * One-based page number of the most recent request; search and refresh reset it, load-more
     * increments it.
     */
    int page = 1;
    /**
     * Shared with the adapter from construction, so a row position is also an index into this
     * list.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View view) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new MoreDynamicAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideKeyboard(etSearch);
                    // Search resets paging and clears the visible rows before querying, so old
                    // results vanish at once instead of mixing with the new page 1.
                    page = 1;
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("4", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Delayed 500 ms on the refresh layout's view. The search box text is still sent,
                // so a refresh repeats the active search from page 1.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("4", etSearch.getText().toString(), page + "", "50");

                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter moves before the request; for example, a first load-more
                        // asks for page 2, and showError returns it to 1 if that fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("4", etSearch.getText().toString(), page + "", "50");

                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // Requests page 1 directly, without the search text, since no search has been entered yet.
        queryAllWorkNewsPresenter.queryAllWorkNews("4", "", "1", "50");

    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_party_construction_activities;
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Only load-more takes page above 1, so a failed refresh or search leaves it at 1
            // while a failed page 3 goes back to 2.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> list) {
        // Views are updated only on the UI thread.
        runOnUiThread(() -> {
            // The new page is added to the end of what is already shown; a refresh or search has
            // already emptied the list before its first page arrives.
            resultList.addAll(list);
            moreDynamicAdapter.setNewData(resultList);
            // Re-registered on each success; the tapped item's id and the same type "4" used for
            // the query are what the detail activity receives.
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> newsMap = resultList.get(position);
                    String id = newsMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "4");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
