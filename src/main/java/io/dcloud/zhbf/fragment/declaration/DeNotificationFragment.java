/*
 * Runs a searchable, paged list that loads rows from the presenter 50 at a time. The search box,
 * pull-to-refresh and load-more all send the current search text, a page number and "50".
 * Successful pages are appended to resultList through queryAllProjectNoticeSuccess, and showError
 * rolls the page back. A search or refresh clears the list and restarts at page 1. Tapping a row
 * forwards its "id" to DeNotificationInfoActivity.
 */
package io.dcloud.zhbf.fragment.declaration;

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

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DeNotificationInfoActivity;
import io.dcloud.zhbf.adapter.DeNotificationAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllProjectNotice.QueryAllProjectNoticePresenter;
import io.dcloud.zhbf.mvp.queryAllProjectNotice.QueryAllProjectNoticeView;

import java.util.ArrayList;
import java.util.List;

public class DeNotificationFragment extends BaseFragment implements QueryAllProjectNoticeView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initData; the search, refresh and load-more handlers use it only when triggered, so
     * it must already exist by then.
     */
    QueryAllProjectNoticePresenter queryAllProjectNoticePresenter;
    DeNotificationAdapter deNotificationAdapter;
    /**
     * Next page to request; starts at 1, is reset to 1 by search and refresh, and is raised by
     * load-more.
     */
    int page = 1;
    /**
     * Holds every row loaded so far across pages; the item-click handler reads the row at the
     * tapped position from here.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deNotificationAdapter = new DeNotificationAdapter(getActivity(), resultList);

        recyclerView.setAdapter(deNotificationAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The search key clears the rows and asks for page 1 with the typed text; true
                    // tells the editor the action was handled.
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboard(etSearch);
                        page = 1;
                        resultList.clear();
                        deNotificationAdapter.notifyDataSetChanged();
                        queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Delayed by 500 ms and posted to the layout's view, so the reset and request run
                // on the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first matters because results are appended; without it a
                        // refresh would show the old rows followed by page 1 again.
                        resultList.clear();
                        deNotificationAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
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
                        // Page goes up before the request; if page was 3 the query asks for "4",
                        // and a failure brings page back to 3.
                        page++;
                        queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllProjectNoticePresenter = new QueryAllProjectNoticePresenter();
        queryAllProjectNoticePresenter.attachView(this);
        // First load uses an empty keyword, page 1 and 50 rows.
        queryAllProjectNoticePresenter.queryAllProjectNotice("", "1", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_notification;
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Restores the page after a failed load-more and finishes both the refresh and load-more
        // animations. A failure on page 1 leaves page at 1, so the next pull still starts from the
        // first page.
        runOnUiThread(() -> {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProjectNoticeSuccess(List<ExtendMap<String, Object>> list) {
        // Callbacks may arrive off the main thread, so the append, adapter update and indicator
        // stops are all run on the UI thread.
        runOnUiThread(() -> {
            resultList.addAll(list);
            deNotificationAdapter.setNewData(resultList);
            // Reassigned after each successful load; the row's "id" is read from resultList at the
            // clicked position and passed in the extras.
            deNotificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle extras = new Bundle();
                    extras.putString("id", id);
                    forward(DeNotificationInfoActivity.class, extras);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
