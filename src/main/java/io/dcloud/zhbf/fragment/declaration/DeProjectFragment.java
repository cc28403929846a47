/*
 * Fills a list with rows from the presenter page by page, 50 rows per request. A search from the
 * keyboard and a pull-to-refresh both clear the list and ask again for page 1 with the current
 * text. Load-more asks for the following page. queryAllProjectShowSuccess appends the rows to
 * resultList, and showError undoes a failed page advance. Tapping a row opens
 * DeProjectInfoActivity with the row's "id".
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
import io.dcloud.zhbf.activity.DeProjectInfoActivity;
import io.dcloud.zhbf.adapter.DeProjectAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllProjectShow.QueryAllProjectShowPresenter;
import io.dcloud.zhbf.mvp.queryAllProjectShow.QueryAllProjectShowView;

import java.util.ArrayList;
import java.util.List;

public class DeProjectFragment extends BaseFragment implements QueryAllProjectShowView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set up in initData; the handlers registered in initView dereference it only when the user
     * triggers them.
     */
    QueryAllProjectShowPresenter queryAllProjectShowPresenter;
    DeProjectAdapter deProjectAdapter;
    /**
     * Tracks the last requested page: 1 after a search or refresh, one higher after each
     * load-more, one lower after a failure above 1.
     */
    int page = 1;
    /**
     * Accumulates the rows of every loaded page; positions in the adapter are mapped back to rows
     * through this list.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deProjectAdapter = new DeProjectAdapter(getActivity(), resultList);

        recyclerView.setAdapter(deProjectAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the search action: it hides the keyboard, clears the rows and
                // requests page 1, returning true; other actions return false.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboard(etSearch);
                        page = 1;
                        resultList.clear();
                        deProjectAdapter.notifyDataSetChanged();
                        queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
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
                // Waits 500 ms before resetting and querying; the runnable is posted on the
                // layout's view and so runs on the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is emptied before page 1 is requested because successful
                        // results are appended, not swapped in.
                        resultList.clear();
                        deProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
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
                        // Incremented first, so from page 1 the request asks for "2"; if it fails,
                        // showError sets page back to 1.
                        page++;
                        queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllProjectShowPresenter = new QueryAllProjectShowPresenter();
        queryAllProjectShowPresenter.attachView(this);
        // Initial query with an empty keyword, page 1 and 50 rows.
        queryAllProjectShowPresenter.queryAllProjectShow("", "1", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_project;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Rolls back the increment from a failed load-more and ends both refresh and load-more
        // indicators. Page never drops below 1.
        runOnUiThread(() -> {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProjectShowSuccess(List<ExtendMap<String, Object>> list) {
        // Applied on the UI thread because this callback touches the list and the views.
        runOnUiThread(() -> {
            resultList.addAll(list);
            deProjectAdapter.setNewData(resultList);
            // The listener is replaced on every success; it reads the row at the tapped position
            // from resultList, the list just passed to setNewData.
            deProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle extras = new Bundle();
                    extras.putString("id", id);
                    forward(DeProjectInfoActivity.class, extras);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
