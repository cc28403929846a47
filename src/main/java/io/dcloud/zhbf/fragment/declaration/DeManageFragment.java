/*
 * Drives a searchable, paged list: the search box, pull-to-refresh and load-more each call the
 * presenter with the current keyword, a page number and a page size of "50". Results arrive
 * through queryAllRegulationSuccess and failures through showError. Rows build up in resultList,
 * which the adapter shows. A search or refresh empties the list and resets page to 1, while
 * load-more appends the next page. Tapping a row opens DeManageInfoActivity with that row's "id".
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
import io.dcloud.zhbf.activity.DeManageInfoActivity;
import io.dcloud.zhbf.adapter.DeManageAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllRegulation.QueryAllRegulationPresenter;
import io.dcloud.zhbf.mvp.queryAllRegulation.QueryAllRegulationView;

import java.util.ArrayList;
import java.util.List;

public class DeManageFragment extends BaseFragment implements QueryAllRegulationView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created and attached in initData; the listeners set up in initView read this field only when
     * they fire, so it has to be set by then.
     */
    QueryAllRegulationPresenter queryAllRegulationPresenter;
    DeManageAdapter deManageAdapter;
    /**
     * Page number sent with each query, starting at 1; load-more raises it and showError lowers it
     * again when above 1.
     */
    int page = 1;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deManageAdapter = new DeManageAdapter(getActivity(), resultList);

        recyclerView.setAdapter(deManageAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only the keyboard's search action starts a query; returning true marks it
                    // handled, and any other action falls through to return false.
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboard(etSearch);
                        page = 1;
                        // Old rows are dropped before the request, because success appends to
                        // resultList; otherwise page 1 of the new search would land after the
                        // previous rows.
                        resultList.clear();
                        deManageAdapter.notifyDataSetChanged();
                        queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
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
                // The reload runs 500 ms after the pull, posted on the refresh layout's view, so
                // it runs on the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        deManageAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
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
                        // Advance before querying; for example after page 2 the request asks for
                        // "3", and if that fails showError steps page back to 2.
                        page++;
                        queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllRegulationPresenter = new QueryAllRegulationPresenter();
        queryAllRegulationPresenter.attachView(this);
        // Opening query with an empty keyword, page 1 and 50 rows.
        queryAllRegulationPresenter.queryAllRegulation("", "1", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_manage;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        // Undoes the load-more increment and stops both indicators, since any of the queries may
        // have failed. Page 1 is never lowered, so a failed first load or refresh stays at 1.
        runOnUiThread(() -> {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllRegulationSuccess(List<ExtendMap<String, Object>> list) {
        // Results are applied inside runOnUiThread so the list and views are touched only on the
        // UI thread.
        runOnUiThread(() -> {
            resultList.addAll(list);
            deManageAdapter.setNewData(resultList);
            // The click listener is set again on every success; position is looked up in
            // resultList, the same list just handed to the adapter.
            deManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle extras = new Bundle();
                    extras.putString("id", id);
                    forward(DeManageInfoActivity.class, extras);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

}
