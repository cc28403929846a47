/*
 * Shows a paged, searchable list of chain projects for one industry, taking the industry id from
 * the fragment arguments. initView wires up the list, the search box and the pull-to-refresh and
 * load-more gestures. initData creates the presenter and asks for page 1; the presenter then
 * answers through queryAllChainProjectSuccess or showError. Rows build up in resultList, which the
 * adapter shares, and page holds the last page requested so that a failed request can roll it
 * back. Tapping a row opens ChainProjectInfoActivity with that row's "id".
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ChainProjectInfoActivity;
import io.dcloud.zhbf.adapter.ChainProjectAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllChainProject.QueryAllChainProjectPresenter;
import io.dcloud.zhbf.mvp.queryAllChainProject.QueryAllChainProjectView;

import java.util.ArrayList;
import java.util.List;

public class ChainProjectFragment extends BaseFragment implements QueryAllChainProjectView {

    @BindView(R.id.fragment_chain_project_rvList)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_chain_project_refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fragment_chain_project_etSearch)
    EditText etSearch;

    QueryAllChainProjectPresenter queryAllChainProjectPresenter;
    /**
     * The 1-based number of the last page requested. Load-more raises it before sending the
     * request, and showError lowers it again if the request fails.
     */
    int page = 1;
    ChainProjectAdapter chainProjectAdapter;
    /**
     * The adapter is given this list when it is built. Each non-empty page is appended to it, and
     * both search and refresh clear it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Starts at 1 and is always overwritten from the arguments in initView.
     */
    private int industryId = 1;

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Presenter callbacks may arrive off the main thread, so all view work is posted to the UI
        // thread.
        runOnUiThread(() -> {
            // This undoes the increment made by load-more, so the next attempt asks for the same
            // page. For example, a failed request for page 3 sets page back to 2. Page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
            showToast(msg);
            // Both are finished because the failed request may have come from either gesture.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments Bundle, or this line throws. If the key
        // is absent, getInt returns 0.
        industryId = bundle.getInt("industryId");
        String title = bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainProjectAdapter = new ChainProjectAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainProjectAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false lets other
                // actions get their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);

                    // A new search starts again from page 1 with an empty list, so rows from the
                    // previous query are not mixed in.
                    page = 1;
                    resultList.clear();
                    chainProjectAdapter.notifyDataSetChanged();
                    // Asks for 50 rows per page and sends the query text exactly as typed.
                    queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", "1", "50");

                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms after the gesture starts.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared before the request so that the reply to page 1
                        // replaces the old rows.
                        resultList.clear();
                        chainProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", page + "", "50");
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
                        // The page number is raised before the request; showError lowers it again
                        // if the request fails.
                        page++;
                        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", page + "", "50");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        queryAllChainProjectPresenter = new QueryAllChainProjectPresenter();
        queryAllChainProjectPresenter.attachView(this);
        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), industryId + "", "1", "50");
    }

    @Override
    public void queryAllChainProjectSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // An empty page leaves the list as it is, but the gestures are still finished below.
            if (list.size() > 0) {
                resultList.addAll(list);
                chainProjectAdapter.setNewData(resultList);

                // The click listener is attached again after each non-empty page.
                chainProjectAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the whole displayed list, not just the last loaded page
                        String id = resultList.get(position).getString("id");

                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        forward(ChainProjectInfoActivity.class, bundle);
                    }
                });

            } else {
                // The adapter is still given the list, so a list cleared by search or refresh
                // shows as empty.
                chainProjectAdapter.setNewData(resultList);
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_project;
    }
}
