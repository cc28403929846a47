/*
 * Lists paged investment news for an industry with keyword search, pull-to-refresh and load-more,
 * and opens a detail screen when an item is tapped. initView binds the adapter to resultList and
 * sets up the three triggers; initData creates and attaches the presenter and asks for page 1 with
 * an empty keyword. Every request asks for 50 items, and each success appends to resultList, so
 * page and the list are reset together before any fresh query. showError undoes a load-more step
 * so that the next attempt asks for the same page again.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ChainImportantInfoActivity;
import io.dcloud.zhbf.adapter.ChainInformationAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllInvestmentNewsById_101.QueryAllInvestmentNewsById_101Presenter;
import io.dcloud.zhbf.mvp.queryAllInvestmentNewsById_101.QueryAllInvestmentNewsById_101View;

import java.util.ArrayList;
import java.util.List;

public class ChainImportantFragment extends BaseFragment implements QueryAllInvestmentNewsById_101View {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;
    LinearLayout llState1, llState2;
    QueryAllInvestmentNewsById_101Presenter queryAllInvestmentNewsById_101Presenter;
    /**
     * Current page: raised by load-more, set back to 1 by search and refresh, and lowered on error
     * when above 1.
     */
    int page = 1;
    ChainInformationAdapter chainInformationAdapter;
    /**
     * The list shared with the adapter; results pile up here page after page until a search or
     * refresh clears it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private int industryId = 1;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        this.industryId = bundle.getInt("industryId");
        bundle.getString("title");

        // recyclerView, etSearch and refreshLayout are used here, so they must already be set when
        // initView runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainInformationAdapter = new ChainInformationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainInformationAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false leaves any
                // other action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // page and the list are reset before the query, so new results are not
                    // appended to the old ones; the literal "1" matches page.
                    page = 1;
                    resultList.clear();
                    chainInformationAdapter.notifyDataSetChanged();
                    queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(etSearch.getText().toString(), industryId + "", "1", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh and load-more each send their request 500 ms later through the layout's
                // view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh keeps the current search text, so it reloads page 1 of the same
                        // filtered query.
                        resultList.clear();
                        chainInformationAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(
                                etSearch.getText().toString(), industryId + "", page + "", "50");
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
                        // page is raised before the request; if the request fails, showError
                        // lowers it again, e.g. 3 goes back to 2.
                        page++;
                        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(
                                etSearch.getText().toString(), industryId + "", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllInvestmentNewsById_101Presenter = new QueryAllInvestmentNewsById_101Presenter();
        queryAllInvestmentNewsById_101Presenter.attachView(this);
        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101("",
                industryId + "", "1", "50");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // page 1 is never lowered, so after a failed first load the next attempt still asks
            // for page 1.
            if (page > 1) {
                page--;
            }
            // Both finish calls are made, whichever action was pending, so neither the header nor
            // the footer keeps spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllInvestmentNewsById_101Success(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // A non-null list, even an empty one, shows llState2 and is appended; null shows
            // llState1 and leaves resultList as it is.
            if (list != null) {
                llState1.setVisibility(View.GONE);
                llState2.setVisibility(View.VISIBLE);
                resultList.addAll(list);
                // The adapter is handed the same list instance it was built with, now holding
                // every page loaded so far.
                chainInformationAdapter.setNewData(resultList);
                // The click listener is replaced on every successful load.
                chainInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // positions refer to the accumulated list shown by the adapter
                        String id = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        // The item's id string is the only extra passed to the detail activity.
                        bundle.putString("id", id);
                        forward(ChainImportantInfoActivity.class, bundle);
                    }
                });
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            } else {
                llState1.setVisibility(View.VISIBLE);
                llState2.setVisibility(View.GONE);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_important;
    }
}
