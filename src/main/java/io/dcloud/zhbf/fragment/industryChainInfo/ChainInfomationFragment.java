/*
 * Lists paged reference information for an industry with keyword search, pull-to-refresh and
 * load-more, and opens a detail screen when an item is tapped. initView reads the industry id,
 * binds the adapter to resultList and sets up the search, refresh and load-more triggers; initData
 * then attaches a new presenter and requests page 1 with an empty keyword. Each request asks for
 * 50 items, and each success appends to resultList, so search and refresh clear the list and set
 * page back to 1 first. There are no state layouts, so an empty result just leaves the list empty.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ChainInformationInfoActivity;
import io.dcloud.zhbf.adapter.ChainInformationAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAllReferenceInfo101.QueryAllReferenceInfo101Presenter;
import io.dcloud.zhbf.mvp.queryAllReferenceInfo101.QueryAllReferenceInfo101View;

import java.util.ArrayList;
import java.util.List;

public class ChainInfomationFragment extends BaseFragment implements QueryAllReferenceInfo101View {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;
    QueryAllReferenceInfo101Presenter queryAllReferenceInfo101Presenter;
    ChainInformationAdapter chainInformationAdapter;
    /**
     * The list shared with the adapter; it holds every page loaded since the last search or
     * refresh.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    private int industryId = 1;
    /**
     * Current page: raised by load-more, set back to 1 by search and refresh, and lowered on error
     * when above 1.
     */
    int page = 1;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // getArguments must not be null here; a missing industryId key yields 0.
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
                // Only the keyboard's search action starts a query; other actions return false and
                // are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // page is set to 1 before the request, so page + "" sends "1" and the new
                    // results replace rather than extend the list.
                    page = 1;
                    resultList.clear();
                    chainInformationAdapter.notifyDataSetChanged();
                    queryAllReferenceInfo101Presenter.queryAllReferenceInfo(etSearch.getText().toString(),
                            industryId + "", page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Both refresh and load-more wait 500 ms, posted through the layout's view, before
                // sending their request.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh keeps the current search text, so it reloads page 1 of the same
                        // filtered query.
                        resultList.clear();
                        chainInformationAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllReferenceInfo101Presenter.queryAllReferenceInfo(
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
                        // page is raised before the request; on failure showError lowers it again,
                        // e.g. 4 goes back to 3, so the next load-more retries that page.
                        page++;
                        queryAllReferenceInfo101Presenter.queryAllReferenceInfo(
                                etSearch.getText().toString(), industryId + "", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllReferenceInfo101Presenter = new QueryAllReferenceInfo101Presenter();
        queryAllReferenceInfo101Presenter.attachView(this);
        // Initial load: empty keyword, page 1, 50 items.
        queryAllReferenceInfo101Presenter.queryAllReferenceInfo("", industryId + "", "1", "50");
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
            // page 1 is never lowered, so a failed first load leaves page at 1 for the next
            // attempt.
            if (page > 1) {
                page--;
            }
            // Both finish calls are made, whichever action was pending, so the header and the
            // footer stop their animations.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllReferenceInfoSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // The list is appended with no null check, so the presenter must pass a non-null list;
            // addAll throws NullPointerException on null.
            resultList.addAll(list);
            chainInformationAdapter.setNewData(resultList);
            // The click listener is replaced on every successful load; it reads from resultList,
            // which holds every page shown.
            chainInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // positions refer to the accumulated list shown by the adapter
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    // The item's id string is the only extra passed to the detail activity.
                    bundle.putString("id", id);
                    forward(ChainInformationInfoActivity.class, bundle);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_infomation;
    }
}
