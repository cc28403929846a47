/*
 * Shows a paged list of records fetched through QueryAllPresenter in a RecyclerView, with
 * pull-to-refresh and load-more. initData creates the presenter and requests page 1, and the
 * refresh and load-more listeners set up in initView change the shared page counter and request
 * again. The presenter answers through queryAllSuccess or showError. Results pile up in
 * resultList, the same list the adapter was built on, so a refresh clears it before the new first
 * page arrives.
 */
package io.dcloud.zhbf.fragment.government;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.TwoCommitteeMembersAdapter;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.queryAll.QueryAllPresenter;
import io.dcloud.zhbf.mvp.queryAll.QueryAllView;

import java.util.ArrayList;
import java.util.List;

public class TwoCommitteeMembersFragment extends BaseFragment implements QueryAllView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    TwoCommitteeMembersAdapter twoCommitteeMembersAdapter;
    QueryAllPresenter queryAllPresenter;

    /**
     * One-based number of the last page requested. Load-more raises it before asking, and
     * showError lowers it again so the failed page is asked for once more.
     */
    int page = 1;

    /**
     * Backing list shared with the adapter; every success appends to it rather than replacing it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        twoCommitteeMembersAdapter = new TwoCommitteeMembersAdapter(getActivity(), resultList);
        recyclerView.setAdapter(twoCommitteeMembersAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, posted on the refresh layout's own view.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        twoCommitteeMembersAdapter.notifyDataSetChanged();
                        page = 1;
                        // Both listeners rely on initData having created the presenter before they
                        // fire. The arguments are an empty first value, the page as a string and a
                        // fixed page size of 50.
                        queryAllPresenter.queryAll("", page + "", "50");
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
                        // Example: after the first page, a load-more sends page 2; if it fails,
                        // showError puts page back to 1, so the next load-more asks for 2 again.
                        page++;
                        queryAllPresenter.queryAll("", page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllPresenter = new QueryAllPresenter();
        queryAllPresenter.attachView(this);
        queryAllPresenter.queryAll("", page + "", "50");
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_two_committee_members;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            if (page > 1) {
                page--;
            }
            // Both finish calls end whichever indicator is active, so one error path serves both
            // refresh and load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllSuccess(List<ExtendMap<String, Object>> dynamicResult) {
        runOnUiThread(() -> {
            resultList.addAll(dynamicResult);
            twoCommitteeMembersAdapter.setNewData(resultList);
            twoCommitteeMembersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String id = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
