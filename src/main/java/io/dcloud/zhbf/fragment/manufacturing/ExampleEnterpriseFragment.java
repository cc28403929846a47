/*
 * Shows one category of items as a searchable, paged list. Search, pull-to-refresh and load-more
 * all change the shared page counter and resultList, then call initData, which asks the presenter
 * for page `page` of 50 items of type aiType + 1 matching the current search text. Results and
 * errors come back through the view callbacks, which append or roll back and stop the refresh
 * indicators on the UI thread.
 */
package io.dcloud.zhbf.fragment.manufacturing;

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
import io.dcloud.zhbf.activity.ExampleEnterpriseActivity;
import io.dcloud.zhbf.adapter.PolicyInfoAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypePresenter;
import io.dcloud.zhbf.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the AI-manufacturing page: the items of type aiType + 1 (argument "aiType" 0, 1 or 2),
 * searched and paged 50 at a time. A row opens ExampleEnterpriseActivity with its id and infoType
 * aiType.
 */
public class ExampleEnterpriseFragment extends BaseFragment implements QueryAllPoliciesByTypeView {
    RecyclerView recyclerView;
    EditText etSearch;
    SmartRefreshLayout refreshLayout;
    int aiType;
    /**
     * 1-based page number sent to the server: search and refresh reset it to 1, load-more raises
     * it, and a failed request lowers it again when above 1.
     */
    int page = 1;
    /**
     * The adapter is built on this same list and later handed it again, so clearing it and
     * notifying empties the screen.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    PolicyInfoAdapter policyInfoAdapter;
    QueryAllPoliciesByTypePresenter queryAllPoliciesByTypePresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_policy_info;
    }

    @Override
    protected void initView(View rootView) {
        // Needs non-null arguments; a missing key reads as 0, which queries type 1.
        aiType = getArguments().getInt("aiType");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        policyInfoAdapter = new PolicyInfoAdapter(getActivity(), resultList);
        recyclerView.setAdapter(policyInfoAdapter);
        // initData calls this presenter, so it must not run before initView has created it.
        queryAllPoliciesByTypePresenter = new QueryAllPoliciesByTypePresenter();
        queryAllPoliciesByTypePresenter.attachView(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Page, list and view are reset before fetching so results of the new search
                    // replace, not extend, the old ones.
                    page = 1;
                    resultList.clear();
                    policyInfoAdapter.notifyDataSetChanged();
                    initData();
                    return true;
                }
                // Other editor actions fall through to default handling.
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload waits 500 ms, then clears the list and restarts at page 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        policyInfoAdapter.notifyDataSetChanged();
                        page = 1;
                        initData();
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
                        // For example page 2 becomes 3 here; if that request fails, showError
                        // returns it to 2 so the next load-more asks for page 3 again.
                        page++;
                        initData();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // With aiType 0, page 1 and search text "x" this sends type "1", keyword "x", page "1" and
        // size "50".
        queryAllPoliciesByTypePresenter.queryAllPoliciesByType((aiType + 1) + "",
                etSearch.getText().toString(), page + "", "50");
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
            // Page 1 is never lowered, and both finish calls are made because either indicator may
            // be active.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllPoliciesByTypeSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            resultList.addAll(result);
            policyInfoAdapter.setNewData(resultList);
            // The listener is set again on every success; position indexes resultList, which backs
            // the adapter.
            policyInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", resultList.get(position).getString("id"));
                    // infoType carries aiType unchanged (0 to 2), unlike the query, which adds 1.
                    bundle.putInt("infoType", aiType);
                    forward(ExampleEnterpriseActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
