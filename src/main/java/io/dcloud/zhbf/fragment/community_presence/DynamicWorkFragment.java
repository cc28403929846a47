/*
 * Shows a paged, searchable list of work news items and opens a detail screen when one is tapped.
 * initData creates the presenter, attaches this fragment as its view and asks for page 1. initView
 * connects the adapter to the shared resultList and sets search, pull-to-refresh and load-more
 * handlers, each of which calls the presenter with the current search text and the page counter.
 * The presenter answers through queryAllWorkNewsSuccess, which appends the results, or showError,
 * which rolls back the page. Both answers stop the refresh spinners.
 */
package io.dcloud.zhbf.fragment.community_presence;

import android.os.Bundle;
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

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.MoreDynamicAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class DynamicWorkFragment extends BaseFragment implements QueryAllWorkNewsView {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;

    MoreDynamicAdapter moreDynamicAdapter;

    /**
     * 1-based page sent to the presenter. Search and refresh reset it to 1, load-more raises it,
     * and showError steps it back after a failed load-more.
     */
    int page = 1;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    /**
     * The adapter displays this list. Successful queries append to it, and search and refresh
     * clear it first.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreDynamicAdapter = new MoreDynamicAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if(actionId==EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page=1;
                    // The list is cleared before the query because success appends. Without this,
                    // a new search would be added below the old results.
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("1",etSearch.getText().toString(),page+"","50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the pull gesture, through the layout's message
                // queue.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page=1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("1",etSearch.getText().toString(),page+"","50");
                    }
                },500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request, so the first load-more asks for
                        // page 2. showError undoes the increment if that request fails.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("1",etSearch.getText().toString(),page+"","50");
                    }
                },500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The handlers set in initView call this presenter, so they rely on initData having run.
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first request uses empty search text and page 1, which matches the initial page
        // field.
        queryAllWorkNewsPresenter.queryAllWorkNews("1","","1","50");
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> data) {
        // Adapter and refresh-layout updates must run on the UI thread, so the presenter's result
        // is handled there.
        runOnUiThread(()->{
            resultList.addAll(data);
            moreDynamicAdapter.setNewData(resultList);
            moreDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes resultList, which is the same list the adapter shows.
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",id);
                    bundle.putString("type","1");
                    forward(WorkDynamicInfoActivity.class,bundle);
                }
            });
            // Both spinners are finished because this one callback serves refresh, load-more and
            // search alike.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showError(String message) {
        runOnUiThread(()->{
            // Only pages above 1 are rolled back. For example, if loading page 3 fails, page
            // returns to 2 and the next load-more retries page 3. Page never drops below 1.
            if(page>1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_dynamic_work;
    }
}
