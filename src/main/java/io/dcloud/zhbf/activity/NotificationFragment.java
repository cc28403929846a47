/*
 * Shows a list of notice files, fetched from QueryAllNoticeFilePresenter in pages of 50 and
 * filtered by the search box text. A search or a pull-to-refresh resets page to 1 and empties
 * resultList, while load-more increments page; both are delayed by 500 ms before querying. The
 * presenter reports back through queryAllNoticeFileSuccess, which appends to resultList, or
 * through showError, which undoes the page step; both run on the UI thread and stop both refresh
 * indicators. Tapping a row opens NotificationInfoActivity for that row's id.
 */
package io.dcloud.zhbf.activity;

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
import io.dcloud.zhbf.adapter.MoreNotificationAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFileView;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements QueryAllNoticeFileView {
    RecyclerView recyclerView;
    MoreNotificationAdapter moreNotificationAdapter;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;
    /**
     * One-based number of the last page requested; it is sent to the presenter as a string.
     */
    int page = 1;
    /**
     * Created in initData; the search, refresh and load-more listeners call it, so it must be set
     * before any of them fires.
     */
    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter;
    /**
     * The only backing list for the adapter: it is cleared and appended to in place and passed
     * again to setNewData, so clear() empties the list on screen as well.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<ExtendMap<String, Object>>();

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreNotificationAdapter = new MoreNotificationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreNotificationAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is emptied before the request, so if the search fails the screen
                    // stays empty rather than showing stale rows.
                    resultList.clear();
                    moreNotificationAdapter.notifyDataSetChanged();
                    queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The 500 ms delay runs on the refresh layout's view, so the query starts after
                // the pull gesture has settled.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreNotificationAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; for example, going from page 2
                        // to 3 asks for rows 101 to 150 at 50 per page, and showError steps it
                        // back if that request fails.
                        page++;
                        queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();
        queryAllNoticeFilePresenter.attachView(this);
        // The first load ignores the search box and asks for page "1" with an empty keyword.
        queryAllNoticeFilePresenter.queryAllNoticeFile("", "1", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_notification;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Callbacks may come from another thread, so the page rollback and indicator calls are run
        // on the UI thread.
        runOnUiThread(() -> {
            // Rolls back the load-more step: a failed request for page 3 returns page to 2, so the
            // next load-more asks for 3 again, while a failed refresh stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // A null or empty result adds nothing, but the code below still stops both indicators
            // so the spinner never hangs.
            if (null != list && list.size() > 0) {
                resultList.addAll(list);
                moreNotificationAdapter.setNewData(resultList);
                // The listener is set again after each non-empty page; it reads resultList at the
                // tapped position, which matches the adapter because both use the same list.
                moreNotificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String id = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        // Passed unchanged to NotificationInfoActivity along with the row's "id"
                        // value.
                        bundle.putString("type", "8");
                        forward(NotificationInfoActivity.class, bundle);
                    }
                });
            }
            // Called even when nothing was added, so the list also redraws after a search or
            // refresh that has already cleared it.
            moreNotificationAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });

    }
}
