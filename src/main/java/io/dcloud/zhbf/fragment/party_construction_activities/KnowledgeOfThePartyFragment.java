/*
 * Shows a searchable, paginated list from the work-news query, always called with the fixed first
 * argument "3" and fourth argument "50". initData creates the presenter and loads page 1 with an
 * empty keyword. After that, the keyboard search action, pull-to-refresh and load-more each
 * reissue the query with whatever text is in the search box. Responses are appended to resultList,
 * which backs the adapter. Tapping a row opens the detail activity with that row's id and type
 * "3".
 */
package io.dcloud.zhbf.fragment.party_construction_activities;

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
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.adapter.KnowledgeOfThePartyAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.zhbf.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeOfThePartyFragment extends BaseFragment implements QueryAllWorkNewsView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * Page of the last request; load-more increments it first, and showError steps it back on
     * failure.
     */
    int page = 1;
    KnowledgeOfThePartyAdapter knowledgeOfThePartyAdapter;
    /**
     * Shared with the adapter; search and refresh clear it, and each response appends to it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_party_construction_activities;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        knowledgeOfThePartyAdapter = new KnowledgeOfThePartyAdapter(getActivity(), resultList);
        recyclerView.setAdapter(knowledgeOfThePartyAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves it to the EditText's normal handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // A new search starts over: the page is reset and the list cleared before the
                    // request, so rows for the old keyword are not mixed with the new ones.
                    page = 1;
                    resultList.clear();
                    knowledgeOfThePartyAdapter.notifyDataSetChanged();
                    queryAllWorkNewsPresenter.queryAllWorkNews("3", etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // Refresh reuses the text now in the search box, so it reloads the filtered list,
                // not the unfiltered one.
                refreshLayout1.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        knowledgeOfThePartyAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllWorkNewsPresenter.queryAllWorkNews("3", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                refreshLayout1.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more also reads the box text at this moment, and the next page is
                        // appended to the rows already shown.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews("3", etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {
        super.initData();
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The first load passes page "1" directly; page already defaults to 1, so the first
        // load-more asks for page 2.
        queryAllWorkNewsPresenter.queryAllWorkNews("3", "", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> lists) {
        runOnUiThread(() -> {
            // Appends to the accumulated rows; only search and refresh clear them.
            resultList.addAll(lists);
            knowledgeOfThePartyAdapter.setNewData(resultList);
            // The listener is registered again on each response, and it looks rows up in
            // resultList by adapter position.
            knowledgeOfThePartyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // The type "3" matches the first argument this fragment always passes to the
                    // query.
                    bundle.putString("type", "3");
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // Any failure with page above 1 steps the page back, whichever gesture was active, and
            // no message is shown.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
